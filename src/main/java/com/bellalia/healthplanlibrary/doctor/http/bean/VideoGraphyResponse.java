/*
 * Response body listing VideoGraphyItem entries in data, exposed as the stored list and null until
 * set.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseResponse;

import java.util.List;

/**
 * 视频随访响应结果
 *
 */
public class VideoGraphyResponse extends BaseResponse {

	private List<VideoGraphyItem> data;

	public List<VideoGraphyItem> getData() {
		return data;
	}

	public void setData(List<VideoGraphyItem> data) {
		this.data = data;
	}

}
