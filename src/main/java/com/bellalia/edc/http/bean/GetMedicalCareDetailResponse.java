/*
 * Response wrapper whose data is a list of FindPackDrugViewData; a list that is never set stays
 * null rather than empty.
 */
package com.bellalia.edc.http.bean;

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
