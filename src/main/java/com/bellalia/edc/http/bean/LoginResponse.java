/*
 * Carries a LoginRegisterResult payload from the entity package as the data of a BaseResponse
 * reply.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;
import com.bellalia.edc.entity.LoginRegisterResult;

/**
 *用户登录response
 * 
 */
public class LoginResponse extends BaseResponse{
	private static final long serialVersionUID = 3727922750284879968L;
	private LoginRegisterResult data;

	public LoginRegisterResult getData() {
		return data;
	}

	public void setData(LoginRegisterResult data) {
		this.data = data;
	}
}
