/*
 * Carries one doctor's profile together with his group: name, picture, title, department, group
 * name and type, a cure count and disease text. Fields are set and read through plain accessors
 * with no checks.
 */
package com.bellalia.healthplanlibrary.patient.http.bean;

import com.bellalia.common.http.BaseModel;

/**
 * A doctor of the plan's group as the patient sees him; groupType 1 专家组.
 */
public class DoctorInfoGroup extends BaseModel {
	private String doctorId;
	private String doctorName;
	private String headPicFileName;
	private String title;
	private String departments;
	private String groupName;
	/**
	 * An int, so a missing value reads as 0; the note names only 1 (专家组).
	 */
	private int groupType;
	/**
	 * Kept as text even though it is a count, so it shows exactly as sent and must be parsed
	 * before any arithmetic.
	 */
	private String cureNum;
	private String disease;

	public String getDoctorId() {
		return doctorId;
	}

	public void setDoctorId(String doctorId) {
		this.doctorId = doctorId;
	}

	public String getDoctorName() {
		return doctorName;
	}

	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}

	public String getHeadPicFileName() {
		return headPicFileName;
	}

	public void setHeadPicFileName(String headPicFileName) {
		this.headPicFileName = headPicFileName;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDepartments() {
		return departments;
	}

	public void setDepartments(String departments) {
		this.departments = departments;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public int getGroupType() {
		return groupType;
	}

	public void setGroupType(int groupType) {
		this.groupType = groupType;
	}

	public String getCureNum() {
		return cureNum;
	}

	public void setCureNum(String cureNum) {
		this.cureNum = cureNum;
	}

	public String getDisease() {
		return disease;
	}

	public void setDisease(String disease) {
		this.disease = disease;
	}
}
