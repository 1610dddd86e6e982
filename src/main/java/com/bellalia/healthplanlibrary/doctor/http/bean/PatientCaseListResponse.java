/*
 * Response body carrying a list of PatientCaseListModel entries in data, returned as stored and
 * null until set.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseResponse;

import java.util.List;

public class PatientCaseListResponse extends BaseResponse {
	private List<PatientCaseListModel> data;

	public List<PatientCaseListModel> getData() {
		return data;
	}

	public void setData(List<PatientCaseListModel> data) {
		this.data = data;
	}
}
