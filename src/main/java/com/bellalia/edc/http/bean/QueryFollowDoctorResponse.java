/*
 * Carries a list of FollowDoctor entries as the data of a BaseResponse reply.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;

import java.util.List;

public class QueryFollowDoctorResponse extends BaseResponse{

	private List<FollowDoctor> data;

	public List<FollowDoctor> getData() {
		return data;
	}

	public void setData(List<FollowDoctor> data) {
		this.data = data;
	}
	
	
}
