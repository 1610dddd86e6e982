/*
 * Wraps the unfinished-items reply as a list of Unfinished entries; the list is null until set.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseResponse;

import java.util.List;

public class GetUnfinishedResponse extends BaseResponse {
	private List<Unfinished> data;

	public List<Unfinished> getData() {
		return data;
	}

	public void setData(List<Unfinished> data) {
		this.data = data;
	}
	
}
