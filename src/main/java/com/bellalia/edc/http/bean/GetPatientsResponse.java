/*
 * Response wrapper whose data is one GetPatientsData holding the tag and user lists.
 */
package com.bellalia.edc.http.bean;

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
