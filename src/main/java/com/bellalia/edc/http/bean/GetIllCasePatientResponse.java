/*
 * Response wrapper pairing the BaseResponse fields with one GetIllCasePatientData payload, which
 * is null until set.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;

public class GetIllCasePatientResponse extends BaseResponse {

	private GetIllCasePatientData data;

	public GetIllCasePatientData getData() {
		return data;
	}

	public void setData(GetIllCasePatientData data) {
		this.data = data;
	}
}
