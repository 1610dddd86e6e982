/*
 * Extends BaseResponse with a single CareTemplateDetailData payload, reachable through its getter
 * and setter.
 */
package com.bellalia.healthplanlibrary.patient.http.bean;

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
