/*
 * Response wrapper whose payload is a list of GetScoreByCareItemSourceIdData entries, so one
 * response can hold several score records; the list is stored and returned as the same reference.
 */
package com.bellalia.healthplanlibrary.patient.http.bean;

import com.bellalia.common.http.BaseResponse;

import java.util.List;

public class GetScoreCurvesByPatientResponse extends BaseResponse {

	private List<GetScoreByCareItemSourceIdData> data;

	/**
	 * @return the data
	 */
	public List<GetScoreByCareItemSourceIdData> getData() {
		return data;
	}

	/**
	 * @param data
	 *            the data to set
	 */
	public void setData(List<GetScoreByCareItemSourceIdData> data) {
		this.data = data;
	}

}
