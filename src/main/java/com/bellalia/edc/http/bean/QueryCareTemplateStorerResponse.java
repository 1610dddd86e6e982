/*
 * Carries a list of CareTemplate entries as the data of a BaseResponse reply.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;

import java.util.List;

public class QueryCareTemplateStorerResponse extends BaseResponse {

	private List<CareTemplate> data;

	public List<CareTemplate> getData() {
		return data;
	}

	public void setData(List<CareTemplate> data) {
		this.data = data;
	}
	
	
}
