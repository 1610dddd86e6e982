/*
 * Response wrapper whose data field holds an AppointmentModel, with a plain getter and setter.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;

public class AppointmentServiceResponse extends BaseResponse {

	private AppointmentModel data;

	public AppointmentModel getData() {
		return data;
	}

	public void setData(AppointmentModel data) {
		this.data = data;
	}
}
