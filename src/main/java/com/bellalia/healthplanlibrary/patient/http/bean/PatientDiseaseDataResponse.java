/*
 * Response wrapper whose data field carries a nested model with the id of an illness case and the
 * id of its patient. Values pass straight through getters and setters.
 */
package com.bellalia.healthplanlibrary.patient.http.bean;

import com.bellalia.common.http.BaseModel;
import com.bellalia.common.http.BaseResponse;

/**
 * The illness case created for a patient.
 */
public class PatientDiseaseDataResponse extends BaseResponse {
	private PatientDiseaseData data;

	public PatientDiseaseData getData() {
		return data;
	}

	public void setData(PatientDiseaseData data) {
		this.data = data;
	}

	/**
	 * Static nested, so it can be created without an instance of the outer response.
	 */
	public static class PatientDiseaseData extends BaseModel {
		private String illCaseInfoId;
		private String patientId;

		public String getIllCaseInfoId() {
			return illCaseInfoId;
		}

		public void setIllCaseInfoId(String illCaseInfoId) {
			this.illCaseInfoId = illCaseInfoId;
		}

		public String getPatientId() {
			return patientId;
		}

		public void setPatientId(String patientId) {
			this.patientId = patientId;
		}

	}
}
