package com.bellalia.healthplanlibrary.patient.http.bean;

import com.bellalia.common.http.BaseResponse;

/**
 * 包名： com.bellalia.healthplanlibrary.patient.http.bean
 */
public class GetcareitemstatusResponse extends BaseResponse {

	/**
	 * A single object, stored as given. It is null until setData is called.
	 */
	private GetcareitemstatusData data;

	/**
	 * @return the data
	 */
	public GetcareitemstatusData getData() {
		return data;
	}

	/**
	 * @param data
	 *            the data to set
	 */
	public void setData(GetcareitemstatusData data) {
		this.data = data;
	}

}
