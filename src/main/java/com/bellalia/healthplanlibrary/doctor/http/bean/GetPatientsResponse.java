/*
 * Wraps the patients reply around a GetPatientsData holding both the tag list and the user list.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseResponse;

public class GetPatientsResponse extends BaseResponse {
	private GetPatientsData data;

	public GetPatientsData getData() {
		return data;
	}

	public void setData(GetPatientsData data) {
		this.data = data;
	}

}
