/*
 * Extends BaseResponse with a list of DoctorInfoGroup entries; the getter hands back the same list
 * reference that setData stored.
 */
package com.bellalia.healthplanlibrary.patient.http.bean;

import com.bellalia.common.http.BaseResponse;

import java.util.List;

public class FindDoctorInfoGroupResponse extends BaseResponse {

	private static final long serialVersionUID = 6388860726404344922L;

	private List<DoctorInfoGroup> data;

	public List<DoctorInfoGroup> getData() {
		return data;
	}

	public void setData(List<DoctorInfoGroup> data) {
		this.data = data;
	}

}
