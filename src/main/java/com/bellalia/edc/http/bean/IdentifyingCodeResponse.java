/*
 * Carries an IdentifyingCodeModel payload in data, alongside the fields inherited from
 * BaseResponse.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;

/**
 *获取验证码 response
 * 
 */
public class IdentifyingCodeResponse extends BaseResponse {
	private static final long serialVersionUID = 4053214531719660028L;
	private IdentifyingCodeModel data;

	public IdentifyingCodeModel getData() {
		return data;
	}

	public void setData(IdentifyingCodeModel data) {
		this.data = data;
	}
}
