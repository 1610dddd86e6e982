/*
 * Response body whose data is a list of CheckInList entries, returned and replaced as the same
 * list reference.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseResponse;

import java.util.List;

/**
 * 
 * 获得患者答到
 * 
 */
public class PatientCheckInResponse extends BaseResponse {
	private List<CheckInList> data;

	public List<CheckInList> getData() {
		return data;
	}

	public void setData(List<CheckInList> data) {
		this.data = data;
	}

}
