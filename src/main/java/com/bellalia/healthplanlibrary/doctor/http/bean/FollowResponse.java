/*
 * Carries a follow list reply whose data is a list of FollowPatient entries; the list is null
 * until setData runs.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseResponse;

import java.util.List;

public class FollowResponse extends BaseResponse{
	private List<FollowPatient> data;
	
	public List<FollowPatient> getData() {
		return data;
	}

	public void setData(List<FollowPatient> data) {
		this.data = data;
	}
}
