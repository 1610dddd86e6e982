/*
 * Extends BaseResponse with a list of FindPackDrugViewData entries, stored and returned by
 * reference.
 */
package com.bellalia.healthplanlibrary.patient.http.bean;

import com.bellalia.common.http.BaseResponse;

import java.util.List;

public class FindPackDrugViewResponse extends BaseResponse {
	private List<FindPackDrugViewData>	data;

	public List<FindPackDrugViewData> getData() {
		return data;
	}

	public void setData(List<FindPackDrugViewData> data) {
		this.data = data;
	}

}
