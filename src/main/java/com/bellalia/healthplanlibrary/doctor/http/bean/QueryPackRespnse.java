/*
 * Response body whose data is a list of QueryPack entries, null until set.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseResponse;

import java.util.List;

public class QueryPackRespnse extends BaseResponse {
	private List<QueryPack> data;

	public List<QueryPack> getData() {
		return data;
	}

	public void setData(List<QueryPack> data) {
		this.data = data;
	}

}
