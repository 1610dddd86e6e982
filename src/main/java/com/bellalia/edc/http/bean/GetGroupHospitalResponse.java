/*
 * Response wrapper carrying a list of GetGroupHospitalData; the list is stored and returned
 * without copying, and is null until set.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;

import java.util.List;

public class GetGroupHospitalResponse extends BaseResponse {

	private static final long serialVersionUID = 1123647412099202L;
	private List<GetGroupHospitalData> data;

	public List<GetGroupHospitalData> getData() {
		return data;
	}

	public void setData(List<GetGroupHospitalData> data) {
		this.data = data;
	}

}
