/*
 * Holds text content plus a list of Ghnr entries, each read and written through plain accessors.
 */
package com.bellalia.edc.http.bean;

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
