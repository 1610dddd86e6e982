/*
 * Response of a check-in setting call whose data is a plain Object that callers cast to the type
 * they expect.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseResponse;

public class PatientCheckInSettingResponse extends BaseResponse {
	private Object data;

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}
}
