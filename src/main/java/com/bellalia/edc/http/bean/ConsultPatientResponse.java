/*
 * Response wrapper whose data field holds one ConsultPatientModel, exposed through a plain getter
 * and setter.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;

public class ConsultPatientResponse extends BaseResponse {


	private static final long serialVersionUID = -785410252690061559L;
	private ConsultPatientModel data;

	public ConsultPatientModel getData() {
		return data;
	}

	public void setData(ConsultPatientModel data) {
		this.data = data;
	}

}
