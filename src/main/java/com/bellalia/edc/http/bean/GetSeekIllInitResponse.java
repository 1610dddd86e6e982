/*
 * Response wrapper carrying a list of SeekIllInit items as its data; the list is null until set.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;

import java.util.List;

public class GetSeekIllInitResponse extends BaseResponse {

	private List<SeekIllInit> data;

	public List<SeekIllInit> getData() {
		return data;
	}

	public void setData(List<SeekIllInit> data) {
		this.data = data;
	}
}
