/*
 * Wraps the invite-permission payload in the data field of a BaseResponse, so callers reach the
 * flag through getData().getHasPermission().
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;

public class HasPermissionByInviteResponse extends BaseResponse{
	/**
	 * Stays null until setData is called or the reply fills it, so callers check it before
	 * dereferencing.
	 */
	private HasPermissionByInviteData data;

	public HasPermissionByInviteData getData() {
		return data;
	}

	public void setData(HasPermissionByInviteData data) {
		this.data = data;
	}
}
