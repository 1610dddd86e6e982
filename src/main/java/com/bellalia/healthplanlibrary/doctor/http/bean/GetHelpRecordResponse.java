/*
 * Wraps a help record reply; data holds one HelpRecord and is null until set.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseResponse;

public class GetHelpRecordResponse extends BaseResponse {
	private HelpRecord data;

	public HelpRecord getData() {
		return data;
	}

	public void setData(HelpRecord data) {
		this.data = data;
	}
	
}
