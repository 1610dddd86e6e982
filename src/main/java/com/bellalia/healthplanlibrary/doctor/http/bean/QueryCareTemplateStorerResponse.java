/*
 * Response body whose data is a list of CareTemplate entries, handed back by the getter as the
 * stored reference and possibly null.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseResponse;

import java.util.List;

/**
 * 
 * 查询常用内容模版 模版管理----常用管理
 * 
 */
public class QueryCareTemplateStorerResponse extends BaseResponse {
	private List<CareTemplate> data;

	public List<CareTemplate> getData() {
		return data;
	}

	public void setData(List<CareTemplate> data) {
		this.data = data;
	}

}
