/*
 * Response wrapper whose data is a list of GroupListModel entries, stored by reference and null
 * until set.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;

import java.util.List;

public class GroupListResponse extends BaseResponse {
	private static final long serialVersionUID = -5152074179989101558L;

	private List<GroupListModel> data;

	public List<GroupListModel> getData() {
		return data;
	}

	public void setData(List<GroupListModel> data) {
		this.data = data;
	}
}
