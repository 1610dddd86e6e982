package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseResponse;

import java.util.List;

/**
 * Carries a list of DiseaseType entries as its data payload. It has the same shape as
 * DiseaseByDeptResponse but is a separate type with its own serialVersionUID.
 */
public class DiseaseByNameResponse extends BaseResponse {

	private static final long serialVersionUID = 878861182508461421L;
	private List<DiseaseType> data;

	public List<DiseaseType> getData() {
		return data;
	}

	public void setData(List<DiseaseType> data) {
		this.data = data;
	}
}
