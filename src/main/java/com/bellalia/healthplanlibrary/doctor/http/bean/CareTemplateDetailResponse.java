/*
 * Wraps one CareTemplateDetailData as the data payload of a BaseResponse, through a plain getter
 * and setter.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseResponse;

public class CareTemplateDetailResponse extends BaseResponse {

	private CareTemplateDetailData data;

	public CareTemplateDetailData getData() {
		return data;
	}

	public void setData(CareTemplateDetailData data) {
		this.data = data;
	}

}
