/*
 * Response wrapper whose data field holds one ConsultDataModel, with plain accessors.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;

public class ConsultDataResponse extends BaseResponse {

	private ConsultDataModel data;

	public ConsultDataModel getData() {
		return data;
	}

	public void setData(ConsultDataModel data) {
		this.data = data;
	}
	
	
}
