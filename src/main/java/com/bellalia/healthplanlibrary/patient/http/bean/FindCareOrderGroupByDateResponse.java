/*
 * Extends BaseResponse with one FindCareOrderGroupByDateData payload, stored by reference and null
 * until setData is called.
 */
package com.bellalia.healthplanlibrary.patient.http.bean;

import com.bellalia.common.http.BaseResponse;

public class FindCareOrderGroupByDateResponse extends BaseResponse {
	
	private FindCareOrderGroupByDateData data;

	public FindCareOrderGroupByDateData getData() {
		return data;
	}

	public void setData(FindCareOrderGroupByDateData data) {
		this.data = data;
	}
}
