/*
 * Payload model joining one PatientModel, a list of PatientDiseaseData entries and an
 * illCaseInfoId string.
 */
package com.bellalia.edc.http.bean;

import java.util.List;

public class ConsultDataModel extends BaseModel {

	private PatientModel patient;
	private List<PatientDiseaseData> dataList;
	private String illCaseInfoId;

	public PatientModel getPatient() {
		return patient;
	}

	public void setPatient(PatientModel patient) {
		this.patient = patient;
	}

	/**
	 * Returns the stored list itself, or null if setDataList was never called.
	 */
	public List<PatientDiseaseData> getDataList() {
		return dataList;
	}

	public void setDataList(List<PatientDiseaseData> dataList) {
		this.dataList = dataList;
	}

	public String getIllCaseInfoId() {
		return illCaseInfoId;
	}

	public void setIllCaseInfoId(String illCaseInfoId) {
		this.illCaseInfoId = illCaseInfoId;
	}
	
	
}
