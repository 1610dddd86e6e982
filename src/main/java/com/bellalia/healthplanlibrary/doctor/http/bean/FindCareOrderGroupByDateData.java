/*
 * Holds a care plan's name and status together with its list of CareOrderGroups, serving as the
 * payload of FindCareOrderGroupByDateResponse. Status is an uninterpreted string.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseModel;

import java.util.List;

public class FindCareOrderGroupByDateData extends BaseModel {

	private String careName;
	private String status;
	private List<CareOrderGroups> careOrderGroups;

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

	/**
	 * The caller's list is stored by reference, so null stays null.
	 */
	public void setCareOrderGroups(List<CareOrderGroups> careOrderGroups) {
		this.careOrderGroups = careOrderGroups;
	}

}
