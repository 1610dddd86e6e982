/*
 * Wraps one list of Suggestlist entries under a snake_case field whose name is carried into its
 * accessor names too.
 */
package com.bellalia.healthplanlibrary.patient.http.bean;

import com.bellalia.common.http.BaseModel;

import java.util.List;

public class FindOrderDrugData extends BaseModel {
	private List<Suggestlist>	c_patient_drug_suggest_list;

	public List<Suggestlist> getC_patient_drug_suggest_list() {
		return c_patient_drug_suggest_list;
	}

	public void setC_patient_drug_suggest_list(List<Suggestlist> c_patient_drug_suggest_list) {
		this.c_patient_drug_suggest_list = c_patient_drug_suggest_list;
	}

}
