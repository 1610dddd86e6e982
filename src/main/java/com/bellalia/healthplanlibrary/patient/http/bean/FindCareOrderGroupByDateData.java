/*
 * Holds a list of CareOrderGroups together with a care name and a status string, all stored as
 * given and null until set.
 */
package com.bellalia.healthplanlibrary.patient.http.bean;

import com.bellalia.common.http.BaseModel;

import java.util.List;

public class FindCareOrderGroupByDateData extends BaseModel{

	private List<CareOrderGroups> careOrderGroups;
	private String careName;
	/**
	 * The status is free text here; no set of allowed values is enforced.
	 */
	private String  status;

	public String getCareName() {
		return careName;
	}

	public void setCareName(String careName) {
		this.careName = careName;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public List<CareOrderGroups> getCareOrderGroups() {
		return careOrderGroups;
	}

	public void setCareOrderGroups(List<CareOrderGroups> careOrderGroups) {
		this.careOrderGroups = careOrderGroups;
	}

}
