/*
 * Extends BaseResponse with one CarePlanItemData payload, held by reference and null until setData
 * is called.
 */
package com.bellalia.healthplanlibrary.patient.http.bean;

import com.bellalia.common.http.BaseResponse;

public class CarePlanItemResponse extends BaseResponse {
	
	private CarePlanItemData data;

	public CarePlanItemData getData() {
		return data;
	}

	public void setData(CarePlanItemData data) {
		this.data = data;
	}
}
