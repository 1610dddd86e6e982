/*
 * Wraps the replies of a conversation as a list of GetMessageData under data, null until set.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseResponse;
import java.util.List;

public class GetMessageResponse extends BaseResponse {
	private List<GetMessageData> data;

	public List<GetMessageData> getData() {
		return data;
	}

	public void setData(List<GetMessageData> data) {
		this.data = data;
	}
}
