/*
 * Wraps the group fee reply around a single GetGroupFeeData object, which is null until setData is
 * called.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseResponse;

public class GetGroupFeeResponse extends BaseResponse{

	private static final long serialVersionUID = -4892671701326484625L;
	
	private GetGroupFeeData data;

	public GetGroupFeeData getData() {
		return data;
	}

	public void setData(GetGroupFeeData data) {
		this.data = data;
	}
	
}
