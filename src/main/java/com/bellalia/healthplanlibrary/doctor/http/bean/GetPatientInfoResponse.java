/*
 * Wraps the patient info reply around one GetPatientInfoData object and carries its own fixed
 * serialization id.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseResponse;

public class GetPatientInfoResponse extends BaseResponse {
	private static final long serialVersionUID = -87877878542786764L;
	
	private GetPatientInfoData data;

	public GetPatientInfoData getData() {
		return data;
	}

	public void setData(GetPatientInfoData data) {
		this.data = data;
	}
	
}
