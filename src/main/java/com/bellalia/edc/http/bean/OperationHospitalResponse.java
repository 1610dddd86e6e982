/*
 * Carries a list of OperationHospitalData entries as the data of a BaseResponse reply. The list is
 * null when the reply leaves it out.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;

import java.util.List;

public class OperationHospitalResponse extends BaseResponse{

	private static final long serialVersionUID = 7105275288489099202L;

	private List<OperationHospitalData> data;

	public List<OperationHospitalData> getData() {
		return data;
	}

	public void setData(List<OperationHospitalData> data) {
		this.data = data;
	}
	
}
