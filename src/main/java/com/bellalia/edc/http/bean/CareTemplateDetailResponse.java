/*
 * Response wrapper whose data field carries one CareTemplateDetailData, set and read through plain
 * accessors.
 */
package com.bellalia.edc.http.bean;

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
