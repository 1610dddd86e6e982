/*
 * Model pairing a free-text ghnrContent string with a list of Ghnr entries in careGhnrs. Both are
 * plain fields with no defaults, so either may be null.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseModel;

import java.util.List;

public class QueryCarePlanItemData extends BaseModel {
	private String ghnrContent;
	private List<Ghnr> careGhnrs;



	public String getGhnrContent() {
		return ghnrContent;
	}

	public void setGhnrContent(String ghnrContent) {
		this.ghnrContent = ghnrContent;
	}

	public List<Ghnr> getCareGhnrs() {
		return careGhnrs;
	}

	public void setCareGhnrs(List<Ghnr> careGhnrs) {
		this.careGhnrs = careGhnrs;
	}
}
