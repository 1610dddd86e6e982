/*
 * Extends BaseResponse with one CheckReportItem payload, stored and returned unchanged by its
 * setter and getter.
 */
package com.bellalia.healthplanlibrary.patient.http.bean;

import com.bellalia.common.http.BaseResponse;

public class CheckReportResponse extends BaseResponse {

	private CheckReportItem	data;

	public void setData(CheckReportItem data) {
		this.data = data;
	}

	public CheckReportItem getData() {
		return data;
	}
}
