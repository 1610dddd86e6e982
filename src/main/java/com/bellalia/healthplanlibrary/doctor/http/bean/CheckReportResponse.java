/*
 * Wraps one CheckReportItem as the data payload of a BaseResponse through a plain setter and
 * getter.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseResponse;

public class CheckReportResponse extends BaseResponse{
	private CheckReportItem data;

	public void setData(CheckReportItem data) {
		this.data = data;
	}

	public CheckReportItem getData() {
		return data;
	}
}
