/*
 * Response wrapper whose data field is a single PackageItem, the same type AppointmentModel holds
 * as pack.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;

public class ConsultPackageResponse extends BaseResponse {
	private static final long serialVersionUID = -5686286660890769128L;
	
	private PackageItem data;

	public PackageItem getData() {
		return data;
	}

	public void setData(PackageItem data) {
		this.data = data;
	}	
}
