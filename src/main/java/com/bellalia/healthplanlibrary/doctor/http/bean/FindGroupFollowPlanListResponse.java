/*
 * Wraps the group follow-up plan list reply: data holds the FindGroupFollowPlanListData entries
 * and stays null until setData is called.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseResponse;

import java.util.List;

public class FindGroupFollowPlanListResponse extends BaseResponse{
	private List<FindGroupFollowPlanListData> data;

	public List<FindGroupFollowPlanListData> getData() {
		return data;
	}

	public void setData(List<FindGroupFollowPlanListData> data) {
		this.data = data;
	}
}
