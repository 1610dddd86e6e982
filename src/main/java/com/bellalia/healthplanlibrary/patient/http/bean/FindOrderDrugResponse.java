/*
 * Extends BaseResponse with a single FindOrderDrugData payload, stored and returned unchanged.
 */
package com.bellalia.healthplanlibrary.patient.http.bean;

import com.bellalia.common.http.BaseResponse;

public class FindOrderDrugResponse extends BaseResponse {
	private FindOrderDrugData	data;

	public FindOrderDrugData getData() {
		return data;
	}

	public void setData(FindOrderDrugData data) {
		this.data = data;
	}

}
