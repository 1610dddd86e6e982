/*
 * Response wrapper whose data is one GroupInfoData with admins, roots and count.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;

public class GroupInfoResponse extends BaseResponse {

	private GroupInfoData data;

	public GroupInfoData getData() {
		return data;
	}

	public void setData(GroupInfoData data) {
		this.data = data;
	}
}
