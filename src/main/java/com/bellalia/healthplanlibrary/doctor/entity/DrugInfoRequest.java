/*
 * Request body pairing a drug id with a dosage string; both are plain strings with no checks or
 * defaults.
 */
package com.bellalia.healthplanlibrary.doctor.entity;

public class DrugInfoRequest {

	private String dosage;

	private String drugId;

	public String getDosage() {
		return dosage;
	}

	public void setDosage(String dosage) {
		this.dosage = dosage;
	}

	public String getDrugId() {
		return drugId;
	}

	public void setDrugId(String drugId) {
		this.drugId = drugId;
	}

}
