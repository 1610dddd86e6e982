/*
 * Response wrapper whose data is a single Friend object from the IM entities, exposed by plain
 * accessors.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;
import com.bellalia.edc.im.entity.Friend;

public class ApplyAddResponse extends BaseResponse {

	private static final long serialVersionUID = 9121212454824582L;
	private Friend data;

	public Friend getData() {
		return data;
	}

	public void setData(Friend data) {
		this.data = data;
	}

}
