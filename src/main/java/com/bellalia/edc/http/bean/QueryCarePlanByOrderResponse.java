/*
 * Carries a CareTemplateDetailData payload as the data of a BaseResponse reply.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;

public class QueryCarePlanByOrderResponse extends BaseResponse {

	private CareTemplateDetailData data;

	public CareTemplateDetailData getData() {
		return data;
	}

	public void setData(CareTemplateDetailData data) {
		this.data = data;
	}

	
	


}
