/*
 * Carries a list of DiseaseType entries as the data payload of a BaseResponse. The list is stored
 * and returned by reference and may be null.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseResponse;

import java.util.List;

public class DiseaseByDeptResponse extends BaseResponse {

	private static final long serialVersionUID = 5263744740212148731L;
	private List<DiseaseType> data;

	public List<DiseaseType> getData() {
		return data;
	}

	public void setData(List<DiseaseType> data) {
		this.data = data;
	}
}
