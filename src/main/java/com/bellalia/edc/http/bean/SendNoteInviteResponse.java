/*
 * Extends BaseResponse with one SendNoteInviteData object in data, behind a plain getter and
 * setter.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;

public class SendNoteInviteResponse extends BaseResponse {

	private SendNoteInviteData data;

	public SendNoteInviteData getData() {
		return data;
	}

	public void setData(SendNoteInviteData data) {
		this.data = data;
	}
	
}
