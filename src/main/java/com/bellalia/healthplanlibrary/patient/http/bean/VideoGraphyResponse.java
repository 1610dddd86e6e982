/*
 * A response wrapper on BaseResponse whose payload is a list of VideoGraphyItem, exposed through
 * getData and setData.
 */
package com.bellalia.healthplanlibrary.patient.http.bean;

import com.bellalia.common.http.BaseResponse;

import java.util.List;

public class VideoGraphyResponse extends BaseResponse {
	private List<VideoGraphyItem> data;

	public List<VideoGraphyItem> getData() {
		return data;
	}

	public void setData(List<VideoGraphyItem> data) {
		this.data = data;
	}
}
