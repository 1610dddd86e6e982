/*
 * Response wrapper whose data field holds one ConsultationDoctorsModel; the getter returns null
 * until setData is called.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;

public class ConsultationDoctorsResponse extends BaseResponse {

	private static final long serialVersionUID = 3030137479149061763L;
	private ConsultationDoctorsModel data;

	public ConsultationDoctorsModel getData() {
		return data;
	}

	public void setData(ConsultationDoctorsModel data) {
		this.data = data;
	}
}
