/*
 * Response wrapper holding one GetUsageByDrugIdData, imported from the health plan library's
 * doctor beans, as its data.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.healthplanlibrary.doctor.http.bean.GetUsageByDrugIdData;
import com.bellalia.common.http.BaseResponse;

public class GetUsageByDrugIdResponsne extends BaseResponse{
	private GetUsageByDrugIdData data;

	public GetUsageByDrugIdData getData() {
		return data;
	}

	public void setData(GetUsageByDrugIdData data) {
		this.data = data;
	}
}
