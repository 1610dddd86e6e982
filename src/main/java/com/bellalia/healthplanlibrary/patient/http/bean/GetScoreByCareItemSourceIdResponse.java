package com.bellalia.healthplanlibrary.patient.http.bean;

import com.bellalia.common.http.BaseResponse;

public class GetScoreByCareItemSourceIdResponse extends BaseResponse {

	/**
	 * A single object, not a list. It is null until setData is called.
	 */
	private GetScoreByCareItemSourceIdData data;

	/**
	 * @return the data
	 */
	public GetScoreByCareItemSourceIdData getData() {
		return data;
	}

	/**
	 * @param data
	 *            the data to set
	 */
	public void setData(GetScoreByCareItemSourceIdData data) {
		this.data = data;
	}

}
