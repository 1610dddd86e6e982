/*
 * Wraps one DepartmentData as the data payload of a BaseResponse through a plain getter and
 * setter.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseResponse;

public class DepartmentResponse extends BaseResponse {

	private DepartmentData data;

	public DepartmentData getData() {
		return data;
	}

	public void setData(DepartmentData data) {
		this.data = data;
	}
}
