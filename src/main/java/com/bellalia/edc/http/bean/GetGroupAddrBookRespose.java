/*
 * Adds a GetGroupAddrBookData payload to the common BaseResponse fields; data stays null until
 * setData is called.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;

public class GetGroupAddrBookRespose extends BaseResponse {
	
	private GetGroupAddrBookData data;

	public GetGroupAddrBookData getData() {
		return data;
	}

	public void setData(GetGroupAddrBookData data) {
		this.data = data;
	}
	
	
}
