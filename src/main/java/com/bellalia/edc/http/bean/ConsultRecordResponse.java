/*
 * Response wrapper whose data field holds one ConsultRecordData object, exposed through a plain
 * getter and setter.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;

public class ConsultRecordResponse extends BaseResponse {

	private static final long serialVersionUID = 2070481225277110547L;
	private ConsultRecordData data;

	public ConsultRecordData getData() {
		return data;
	}

	public void setData(ConsultRecordData data) {
		this.data = data;
	}

}
