/*
 * Carries a GetMessageData payload, taken from the healthplanlibrary doctor package, as the data
 * of a BaseResponse reply.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.healthplanlibrary.doctor.http.bean.GetMessageData;
import com.bellalia.common.http.BaseResponse;

/**
 *获取留言 response
 * 
 */ 
public class LeaveMessageResponse extends BaseResponse {
	private static final long serialVersionUID =  -83332487246764l;
	private GetMessageData data;

	public GetMessageData getData() {
		return data;
	}

	public void setData(GetMessageData data) {
		this.data = data;
	}
	
}
