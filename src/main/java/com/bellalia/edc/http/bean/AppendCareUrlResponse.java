/*
 * Response wrapper whose data field is an AppendCareUrlData, read and written through a plain
 * getter and setter.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;

public class AppendCareUrlResponse extends BaseResponse {

	private AppendCareUrlData data;

	public AppendCareUrlData getData() {
		return data;
	}

	public void setData(AppendCareUrlData data) {
		this.data = data;
	}
	
}
