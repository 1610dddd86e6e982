/*
 * Extends BaseResponse with one field, data, a list of QueryPack entries; the setter keeps the
 * caller's list reference without copying it.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.healthplanlibrary.doctor.http.bean.QueryPack;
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
