package com.bellalia.healthplanlibrary.patient.http.bean;

import com.bellalia.common.http.BaseResponse;

import java.util.List;

public class PatientUnfinishedResponse extends BaseResponse {

	/**
	 * The list is stored as passed and is null until set, so check it before iterating.
	 */
	private List<PatientUnfinishedData> data;

	/**
	 * @return the data
	 */
	public List<PatientUnfinishedData> getData() {
		return data;
	}

	/**
	 * @param data
	 *            the data to set
	 */
	public void setData(List<PatientUnfinishedData> data) {
		this.data = data;
	}

}
