/*
 * Wraps a single AnswerDetailData payload on top of BaseResponse, exposed through a plain getter
 * and setter pair.
 */
package com.bellalia.healthplanlibrary.patient.http.bean;

import com.bellalia.common.http.BaseResponse;

public class AnswerDetailResponse extends BaseResponse {

	private static final long serialVersionUID = -87877878542786764L;
	private AnswerDetailData data;

	public AnswerDetailData getData() {
		return data;
	}

	public void setData(AnswerDetailData data) {
		this.data = data;
	}
}
