/*
 * Extends BaseResponse with one field, data, a list of QueryFollowTemplate entries behind a plain
 * getter and setter.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;

import java.util.List;

public class QueryFollowTemplateResponse extends BaseResponse {
	private List<QueryFollowTemplate> data;

	public List<QueryFollowTemplate> getData() {
		return data;
	}

	public void setData(List<QueryFollowTemplate> data) {
		this.data = data;
	}
}
