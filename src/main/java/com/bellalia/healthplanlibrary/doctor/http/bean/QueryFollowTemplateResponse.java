/*
 * Response body listing QueryFollowTemplate groups in data; each group's count getter turns an
 * empty count into "0".
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseResponse;

import java.util.List;

/**
 * 
 * 查询随访模版列表
 * 
 */
public class QueryFollowTemplateResponse extends BaseResponse {
	private List<QueryFollowTemplate> data;

	public List<QueryFollowTemplate> getData() {
		return data;
	}

	public void setData(List<QueryFollowTemplate> data) {
		this.data = data;
	}

}
