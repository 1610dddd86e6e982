/*
 * Response wrapper whose data is a list of DiseaseType entries, stored and returned as given with
 * no copying or null handling.
 */
package com.bellalia.healthplanlibrary.doctor.entity;

import com.bellalia.common.http.BaseResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.DiseaseType;

import java.util.List;

public class GetExpertiseResponse extends BaseResponse{

	private static final long serialVersionUID = -4539462166829600093L;

	private List<DiseaseType> data;

	public List<DiseaseType> getData() {
		return data;
	}

	public void setData(List<DiseaseType> data) {
		this.data = data;
	}
	
}
