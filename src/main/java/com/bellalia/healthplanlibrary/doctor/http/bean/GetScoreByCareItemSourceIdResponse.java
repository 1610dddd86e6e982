/*
 * Wraps the score lookup reply around one GetScoreByCareItemSourceIdData object, which stays null
 * until setData is called.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseResponse;

public class GetScoreByCareItemSourceIdResponse extends BaseResponse {

	private GetScoreByCareItemSourceIdData data;

	public GetScoreByCareItemSourceIdData getData() {
		return data;
	}

	public void setData(GetScoreByCareItemSourceIdData data) {
		this.data = data;
	}
	
}
