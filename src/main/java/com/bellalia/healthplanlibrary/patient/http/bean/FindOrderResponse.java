/*
 * Extends BaseResponse with one FindOrderData payload and a fixed serialVersionUID; the getter and
 * setter only store and return the payload.
 */
package com.bellalia.healthplanlibrary.patient.http.bean;

import com.bellalia.common.http.BaseResponse;

public class FindOrderResponse extends BaseResponse {
	
	private static final long	serialVersionUID	= -2730780568620541459L;
	private FindOrderData data;
	public FindOrderData getData() {
		return data;
	}
	public void setData(FindOrderData data) {
		this.data = data;
	}
}
