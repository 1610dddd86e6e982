/*
 * Extends BaseResponse with one TakeConsultModel in data, behind a plain getter and setter.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;

public class TakeConsultResponse extends BaseResponse {

	private static final long serialVersionUID = -8904452373767247190L;
	
	private TakeConsultModel data;

	public TakeConsultModel getData() {
		return data;
	}

	public void setData(TakeConsultModel data) {
		this.data = data;
	}	
}
