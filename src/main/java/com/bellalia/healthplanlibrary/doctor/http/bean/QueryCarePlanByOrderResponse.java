/*
 * Response body holding a single CareTemplateDetailData in data rather than a list; it stays null
 * until set.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseResponse;

/**
 * 
 * 根据订单获取创建计划模版
 * 
 */
public class QueryCarePlanByOrderResponse extends BaseResponse {

	private CareTemplateDetailData data;

	public CareTemplateDetailData getData() {
		return data;
	}

	public void setData(CareTemplateDetailData data) {
		this.data = data;
	}

}
