/*
 * Response wrapper whose payload is a list of DrugInfo entries. getData returns the stored list
 * reference itself, so the caller and the response share one list.
 */
package com.bellalia.edc.entity;

import com.bellalia.common.http.BaseResponse;
import com.bellalia.healthplanlibrary.doctor.entity.DrugInfo;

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
