/*
 * Response wrapper whose data field holds one UserPatientModel, passed through unchanged by its
 * getter and setter.
 */
package com.bellalia.healthplanlibrary.doctor.entity;

import com.bellalia.common.http.BaseResponse;

/**
 *个人档案信息 
 *
 */
public class UserPatientResponse extends BaseResponse {
	
	/**
	 * 个人档案信息 
	 */
	private UserPatientModel data;

	public UserPatientModel getData() {
		return data;
	}

	public void setData(UserPatientModel data) {
		this.data = data;
	}

}
