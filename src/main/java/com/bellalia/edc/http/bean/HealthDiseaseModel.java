/*
 * Bundles a patient, that patient's disease records and a case id into one payload. Each setter
 * stores the reference it is given, so a list passed to setDataList is the same list the caller
 * holds.
 */
package com.bellalia.edc.http.bean;

import java.util.List;

public class HealthDiseaseModel extends BaseModel{
	private PatientModel patient;
	private List<PatientDiseaseData> dataList;
	/**
	 * The case id is kept as text, not as a number.
	 */
	private String illcaseInfoId;
	
	public PatientModel getPatient() {
		return patient;
	}
	public void setPatient(PatientModel patient) {
		this.patient = patient;
	}
	public List<PatientDiseaseData> getDataList() {
		return dataList;
	}
	public void setDataList(List<PatientDiseaseData> dataList) {
		this.dataList = dataList;
	}
	public String getIllcaseInfoId() {
		return illcaseInfoId;
	}
	public void setIllcaseInfoId(String illcaseInfoId) {
		this.illcaseInfoId = illcaseInfoId;
	}
}
