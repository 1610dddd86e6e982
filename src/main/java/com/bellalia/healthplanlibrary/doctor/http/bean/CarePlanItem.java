/*
 * Carries one care plan item as a name plus Ghnr content, description and id, all kept as strings
 * behind plain accessors.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseModel;

public class CarePlanItem extends BaseModel {

	private String name;
	private String ghnrContent;
	private String ghnrDesc;
	private String ghnrId;
	/**
	 * careGhnrvos is a single string rather than a list, so it is stored exactly as delivered and
	 * not split into elements here.
	 */
	private String careGhnrvos;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCareGhnrvos() {
		return careGhnrvos;
	}

	public void setCareGhnrvos(String careGhnrvos) {
		this.careGhnrvos = careGhnrvos;
	}

	public String getGhnrId() {
		return ghnrId;
	}

	public void setGhnrId(String ghnrId) {
		this.ghnrId = ghnrId;
	}

	public String getGhnrContent() {
		return ghnrContent;
	}

	public void setGhnrContent(String ghnrContent) {
		this.ghnrContent = ghnrContent;
	}

	public String getGhnrDesc() {
		return ghnrDesc;
	}

	public void setGhnrDesc(String ghnrDesc) {
		this.ghnrDesc = ghnrDesc;
	}
}
