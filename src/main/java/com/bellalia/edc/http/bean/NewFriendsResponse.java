/*
 * Carries a GetNewFriendsData payload as the data of a BaseResponse reply.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;

/**
 *点击添加好友 response
 * 
 */
public class NewFriendsResponse extends BaseResponse {
	private static final long serialVersionUID = -7939416706798290750l;
	private GetNewFriendsData data;

	public GetNewFriendsData getData() {
		return data;
	}

	public void setData(GetNewFriendsData data) {
		this.data = data;
	}
}
