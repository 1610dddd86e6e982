/*
 * Wraps one CheckInDetail as the data payload of a BaseResponse, read and written through plain
 * accessors.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseResponse;

public class CheckInDetailResponse extends BaseResponse {

	private CheckInDetail data;

	public CheckInDetail getData() {
		return data;
	}

	public void setData(CheckInDetail data) {
		this.data = data;
	}

}
