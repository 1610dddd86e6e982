/*
 * Extends BaseResponse with one UserPatientModel in data; the getter and setter pass the reference
 * straight through.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.healthplanlibrary.doctor.entity.UserPatientModel;
import com.bellalia.common.http.BaseResponse;

public class UserPatientResponse extends BaseResponse{
	
	private UserPatientModel data;

	public UserPatientModel getData() {
		return data;
	}

	public void setData(UserPatientModel data) {
		this.data = data;
	}
}
