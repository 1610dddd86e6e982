/*
 * Wraps one FindCareOrderGroupByDateData as the data payload of a BaseResponse, read and written
 * through plain accessors.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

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
