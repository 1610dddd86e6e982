/*
 * Response wrapper with one GetMyInviteListByIdData payload; changing the fixed serialVersionUID
 * would make copies serialized earlier unreadable.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;

public class GetMyInviteListByIdResponse extends BaseResponse {
	private static final long serialVersionUID = 3046208472014712758L;

	private GetMyInviteListByIdData data;

	public GetMyInviteListByIdData getData() {
		return data;
	}

	public void setData(GetMyInviteListByIdData data) {
		this.data = data;
	}
}
