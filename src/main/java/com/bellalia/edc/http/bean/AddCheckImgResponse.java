package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;

/**
 * Reply to uploading certificate pictures; data holds what the server stored.
 */
public class AddCheckImgResponse extends BaseResponse {

	private static final long serialVersionUID = 1L;

	private Object data;

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}
}
