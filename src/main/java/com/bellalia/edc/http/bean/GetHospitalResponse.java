/*
 * Response wrapper whose data is a single GroupHospital entity, null until setData stores one.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;
import com.bellalia.edc.entity.GroupHospital;

public class GetHospitalResponse extends BaseResponse{
	private GroupHospital data;

	public GroupHospital getData() {
		return data;
	}

	public void setData(GroupHospital data) {
		this.data = data;
	}
}
