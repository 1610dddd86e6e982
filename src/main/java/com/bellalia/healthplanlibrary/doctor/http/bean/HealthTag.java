/*
 * Holds one patient tag with a tag name, a count and the ids of the patients who carry it.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseModel;
import java.util.List;

/**
 * A patient tag with the number and ids of its patients.
 */
public class HealthTag extends BaseModel {
	private String tagName;
	/**
	 * The count is kept as a String, not a number, so callers must parse it before doing
	 * arithmetic with it.
	 */
	private String num;
	private List<String> patientIds;

	public String getTagName() {
		return tagName;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public List<String> getPatientIds() {
		return patientIds;
	}

	public void setPatientIds(List<String> patientIds) {
		this.patientIds = patientIds;
	}
}
