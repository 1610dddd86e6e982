/*
 * Extends BaseResponse with data, a list of ServicePackageModel entries; the setter keeps the
 * given list reference without copying it.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;

import java.util.List;

public class ServicePackageResponse extends BaseResponse {

	private static final long serialVersionUID = -8506551355587166211L;

	private List<ServicePackageModel> data;

	public List<ServicePackageModel> getData() {
		return data;
	}

	public void setData(List<ServicePackageModel> data) {
		this.data = data;
	}
}
