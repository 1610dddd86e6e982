/*
 * Carries one HealthDiseaseModel, with the patient, disease list and case id, as the data of a
 * BaseResponse reply.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;

public class HealthDiseaseResponse extends BaseResponse{
	private static final long serialVersionUID = -8910919442080542181L;

	private HealthDiseaseModel data;

	public HealthDiseaseModel getData() {
		return data;
	}

	public void setData(HealthDiseaseModel data) {
		this.data = data;
	}

}
