/*
 * Carries a list of CheckInList entries as the data of a BaseResponse reply; the setter stores the
 * given list reference.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;
import com.bellalia.edc.entity.CheckInList;

import java.util.List;

public class PatientCheckInResponse extends BaseResponse {

	private List<CheckInList> data;
	
	public List<CheckInList> getData() {
		return data;
	}
	
	public void setData(List<CheckInList> list) {
		this.data = list;
	}
}
