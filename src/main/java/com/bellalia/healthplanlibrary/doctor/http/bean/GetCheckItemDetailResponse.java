/*
 * Wraps the check item detail reply around one GetCheckItemDetailData object, which is null until
 * setData is called.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseResponse;

public class GetCheckItemDetailResponse extends BaseResponse{

	private GetCheckItemDetailData data;

	public GetCheckItemDetailData getData() {
		return data;
	}

	public void setData(GetCheckItemDetailData data) {
		this.data = data;
	}
}
