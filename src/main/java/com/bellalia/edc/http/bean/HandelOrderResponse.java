/*
 * Response wrapper whose data is one HandelOrderData, held by reference and null until setData is
 * called.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;

public class HandelOrderResponse extends BaseResponse {

	private static final long serialVersionUID = 8661419380495979965L;

	private HandelOrderData data;

	public HandelOrderData getData() {
		return data;
	}

	public void setData(HandelOrderData data) {
		this.data = data;
	}
}
