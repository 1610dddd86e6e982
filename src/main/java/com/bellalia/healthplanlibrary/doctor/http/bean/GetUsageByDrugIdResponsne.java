/*
 * Wraps the drug usage lookup reply around one GetUsageByDrugIdData object, which is null until
 * set.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseResponse;

public class GetUsageByDrugIdResponsne extends BaseResponse {
	private GetUsageByDrugIdData data;

	public GetUsageByDrugIdData getData() {
		return data;
	}

	public void setData(GetUsageByDrugIdData data) {
		this.data = data;
	}
}
