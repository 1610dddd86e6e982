/*
 * Wraps the medical care detail reply as a list of FindPackDrugViewData drug entries, which is
 * null until setData runs.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseResponse;

import java.util.List;

public class GetMedicalCareDetailResponse extends BaseResponse {
	private List<FindPackDrugViewData> data;

	public List<FindPackDrugViewData> getData() {
		return data;
	}

	public void setData(List<FindPackDrugViewData> data) {
		this.data = data;
	}
}
