package com.bellalia.healthplanlibrary.patient.http.bean;

import com.bellalia.common.http.BaseResponse;

import java.util.List;

public class GetScoreCurveResponse extends BaseResponse {

	/**
	 * Each entry is a GetScoreCurveData. The list is kept as passed and is null until set.
	 */
	private List<GetScoreCurveData> data;

	/**
	 * @return the data
	 */
	public List<GetScoreCurveData> getData() {
		return data;
	}

	/**
	 * @param data
	 *            the data to set
	 */
	public void setData(List<GetScoreCurveData> data) {
		this.data = data;
	}

}
