/*
 * Response wrapper whose data is a GetcareitemstatusData from the health plan library's patient
 * beans, not the doctor beans that several sibling wrappers import.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.healthplanlibrary.patient.http.bean.GetcareitemstatusData;
import com.bellalia.common.http.BaseResponse;

public class GetcareitemstatusResponse extends BaseResponse {

	private GetcareitemstatusData data;

	public GetcareitemstatusData getData() {
		return data;
	}

	public void setData(GetcareitemstatusData data) {
		this.data = data;
	}
}
