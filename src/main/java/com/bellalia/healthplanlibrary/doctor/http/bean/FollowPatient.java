/*
 * Holds a followed patient's id, name and head picture file name as Strings, each stored and
 * returned unchanged by plain accessors.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseModel;

public class FollowPatient extends BaseModel {
	private String patientId;
	private String name;
	/**
	 * Null until set; no check guards any of these fields.
	 */
	private String headPicFileName;

	public String getPatientId() {
		return patientId;
	}

	public void setPatientId(String patientId) {
		this.patientId = patientId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getHeadPicFileName() {
		return headPicFileName;
	}

	public void setHeadPicFileName(String headPicFileName) {
		this.headPicFileName = headPicFileName;
	}
}
