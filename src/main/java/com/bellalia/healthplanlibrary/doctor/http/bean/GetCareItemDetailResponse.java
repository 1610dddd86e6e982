/*
 * Holds the response's data as a list of Question entries; the getter returns the stored list,
 * null until set.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseResponse;
import java.util.List;

/**
 * The questions of one care item.
 */
public class GetCareItemDetailResponse extends BaseResponse {
	private List<Question> data;

	public List<Question> getData() {
		return data;
	}

	public void setData(List<Question> data) {
		this.data = data;
	}
}
