/*
 * Wraps an IllcaseIsFinishedData payload, the finished flag and patient id, in a BaseResponse
 * reply.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;

public class IllcaseIsFinishedResponse extends BaseResponse {
	private IllcaseIsFinishedData data;

	public IllcaseIsFinishedData getData() {
		return data;
	}

	public void setData(IllcaseIsFinishedData data) {
		this.data = data;
	}
}
