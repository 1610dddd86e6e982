/*
 * Response wrapper whose data is a list of ConsultFriendModel entries; the getter returns that
 * same list reference.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;

import java.util.List;

public class ConsultFriendListResponse extends BaseResponse {

	private static final long serialVersionUID = -9124224536661942262L;
	private List<ConsultFriendModel> data;

	public List<ConsultFriendModel> getData() {
		return data;
	}

	public void setData(List<ConsultFriendModel> data) {
		this.data = data;
	}
	
	
}
