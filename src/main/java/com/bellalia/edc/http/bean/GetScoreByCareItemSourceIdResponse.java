/*
 * Response wrapper whose data is a GetScoreByCareItemSourceIdData taken from the health plan
 * library's doctor beans rather than from this package.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.healthplanlibrary.doctor.http.bean.GetScoreByCareItemSourceIdData;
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
