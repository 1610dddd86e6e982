/*
 * Carries a list of PatientCaseListModel entries from the healthplanlibrary doctor package as the
 * data of a BaseResponse reply.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.healthplanlibrary.doctor.http.bean.PatientCaseListModel;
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
