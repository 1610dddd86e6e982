/*
 * Response wrapper pairing the BaseResponse fields with one GetIllCaseInfoData payload held by
 * reference.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;

public class GetIllCaseInfoResponse extends BaseResponse {

	private GetIllCaseInfoData data;

	public GetIllCaseInfoData getData() {
		return data;
	}

	public void setData(GetIllCaseInfoData data) {
		this.data = data;
	}
}
