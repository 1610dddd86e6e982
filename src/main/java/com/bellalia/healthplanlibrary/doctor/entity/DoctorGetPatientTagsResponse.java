/*
 * The response body whose data field holds the list of HealthTag items; data stays null until it
 * is set.
 */
package com.bellalia.healthplanlibrary.doctor.entity;

import com.bellalia.common.http.BaseResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.HealthTag;
import java.util.List;

/**
 * The doctor's patient tags.
 */
public class DoctorGetPatientTagsResponse extends BaseResponse {
	private List<HealthTag> data;

	public List<HealthTag> getData() {
		return data;
	}

	public void setData(List<HealthTag> data) {
		this.data = data;
	}
}
