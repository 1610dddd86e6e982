/*
 * Carries a MemberDoctor payload as the data of a BaseResponse reply.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;

public class MemberResponse extends BaseResponse {
	private MemberDoctor data;

	public MemberDoctor getData() {
		return data;
	}

	public void setData(MemberDoctor data) {
		this.data = data;
	}
}
