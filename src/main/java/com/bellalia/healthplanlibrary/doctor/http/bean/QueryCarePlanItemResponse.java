/*
 * Response body wrapping one QueryCarePlanItemData, which in turn holds ghnrContent and the
 * careGhnrs list, in its data field.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseResponse;

/**
 * 
 * 查询具体时间点具体咨询内容
 * 
 */
public class QueryCarePlanItemResponse extends BaseResponse {

	private QueryCarePlanItemData data;

	public QueryCarePlanItemData getData() {
		return data;
	}

	public void setData(QueryCarePlanItemData data) {
		this.data = data;
	}

}
