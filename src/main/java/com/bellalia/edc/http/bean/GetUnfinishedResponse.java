/*
 * Response wrapper whose data is a list of Unfinished entries, stored by reference and null until
 * set.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;

import java.util.List;

//获取未完成计划列表
public class GetUnfinishedResponse extends BaseResponse {

	private List<Unfinished> data;

	public List<Unfinished> getData() {
		return data;
	}

	public void setData(List<Unfinished> data) {
		this.data = data;
	}
}
