package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;

/**
 * Reply with how many patients a doctor group has seen.
 */
public class GroupPatientsCountResponse extends BaseResponse {

	private static final long serialVersionUID = 1L;

	private int data;

	public int getData() {
		return data;
	}

	public void setData(int data) {
		this.data = data;
	}
}
