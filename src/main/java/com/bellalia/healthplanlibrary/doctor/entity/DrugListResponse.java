/*
 * Response wrapper whose data is a list of DrugInfo; the getter returns null when no list was set.
 */
package com.bellalia.healthplanlibrary.doctor.entity;

import com.bellalia.common.http.BaseResponse;

import java.util.List;

public class DrugListResponse extends BaseResponse {
	private List<DrugInfo> data;

	public List<DrugInfo> getData() {
		return data;
	}

	public void setData(List<DrugInfo> data) {
		this.data = data;
	}

}
