/*
 * Carries a list of PatientOrderInfo entries as the data of a BaseResponse reply; the setter
 * stores the given list reference.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;

import java.util.List;

public class PatientOrderInfoResponse extends BaseResponse {

	private List<PatientOrderInfo> data;

	public List<PatientOrderInfo> getData() {
		return data;
	}

	public void setData(List<PatientOrderInfo> list) {
		this.data = list;
	}

}
