/*
 * Response wrapper that only adds a typed data field holding an AnswerDetailData from the health
 * plan library, with a plain getter and setter.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.healthplanlibrary.doctor.http.bean.AnswerDetailData;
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
