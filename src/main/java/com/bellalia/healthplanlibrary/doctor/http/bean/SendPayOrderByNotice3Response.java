/*
 * Response body whose data is a list of SendPayOrderByNotice3Data entries, returned as the stored
 * reference and null until set.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseResponse;

import java.util.List;

/**
 * 发送新疗程下拉列表
 *
 */
public class SendPayOrderByNotice3Response extends BaseResponse {
	private List<SendPayOrderByNotice3Data> data;

	public List<SendPayOrderByNotice3Data> getData() {
		return data;
	}

	public void setData(List<SendPayOrderByNotice3Data> data) {
		this.data = data;
	}

}
