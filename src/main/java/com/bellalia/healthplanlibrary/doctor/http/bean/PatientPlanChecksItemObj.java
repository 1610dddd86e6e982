/*
 * One check item of a patient's plan, given by its id and display name. Both are strings that stay
 * null until set, and they are not validated.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseModel;

public class PatientPlanChecksItemObj extends BaseModel {
	private String checkItemId;
	private String checkItemName;

	public String getCheckItemId() {
		return checkItemId;
	}

	public void setCheckItemId(String checkItemId) {
		this.checkItemId = checkItemId;
	}

	public String getCheckItemName() {
		return checkItemName;
	}

	public void setCheckItemName(String checkItemName) {
		this.checkItemName = checkItemName;
	}
}
