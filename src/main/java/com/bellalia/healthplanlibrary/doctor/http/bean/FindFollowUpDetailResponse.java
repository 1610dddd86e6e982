/*
 * Wraps one FindFollowUpDetailData as the data payload of a BaseResponse through a plain getter
 * and setter.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseResponse;

public class FindFollowUpDetailResponse extends BaseResponse {

	private FindFollowUpDetailData data;

	public FindFollowUpDetailData getData() {
		return data;
	}

	public void setData(FindFollowUpDetailData data) {
		this.data = data;
	}

}
