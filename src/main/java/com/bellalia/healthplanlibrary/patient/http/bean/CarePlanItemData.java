/*
 * Pairs a content string with a list of Ghnr entries; both are plain stored values with no
 * defaults, null until their setters run.
 */
package com.bellalia.healthplanlibrary.patient.http.bean;

import com.bellalia.common.http.BaseModel;

import java.util.List;

public class CarePlanItemData extends BaseModel {
	
	private String		ghnrContent;
	private List<Ghnr>	careGhnrvos;

	public String getGhnrContent() {
		return ghnrContent;
	}

	public void setGhnrContent(String ghnrContent) {
		this.ghnrContent = ghnrContent;
	}

	public List<Ghnr> getCareGhnrvos() {
		return careGhnrvos;
	}

	public void setCareGhnrvos(List<Ghnr> careGhnrvos) {
		this.careGhnrvos = careGhnrvos;
	}

}
