/*
 * Holds a finished flag and a patient id for one case; unlike most payloads here, it does not
 * extend BaseModel.
 */
package com.bellalia.edc.http.bean;

public class IllcaseIsFinishedData {
	private boolean isFinished;
	private String patientId;
	
	/**
	 * The boolean getter is named getIsFinished, not isFinished. The flag is false until it is
	 * set.
	 */
	public boolean getIsFinished() {
		return isFinished;
	}
	public void setIsFinished(boolean isFinished) {
		this.isFinished = isFinished;
	}
	public String getPatientId() {
		return patientId;
	}
	public void setPatientId(String patientId) {
		this.patientId = patientId;
	}
}
