/*
 * Response wrapper carrying a list of DoctorGroup entities; setData keeps the caller's list
 * reference, so later changes to that list show through getData.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;
import com.bellalia.edc.entity.DoctorGroup;

import java.util.List;

public class GetGroupResponse extends BaseResponse{
	private static final long serialVersionUID = -1225090943225560514L;

	private List<DoctorGroup> data;

	public List<DoctorGroup> getData() {
		return data;
	}

	public void setData(List<DoctorGroup> data) {
		this.data = data;
	}

}
