/*
 * Holds one doctor's profile as plain text fields, each read and written through a getter and
 * setter pair with no checks or conversion; every field stays null until its setter runs.
 */
package com.bellalia.healthplanlibrary.entity;

import com.bellalia.common.http.BaseModel;

/**
 * A doctor's card: avatar, title, hospital, departments and number.
 */
public class DoctorBaseInfo extends BaseModel {
	/**
	 * userId and doctorNum are separate fields, and setting one never changes the other.
	 */
	private String userId;
	private String name;
	private String headPicFileName;
	private String title;
	private String hospital;
	private String departments;
	/**
	 * Kept as text, so leading zeros or letters in the number stay exactly as set.
	 */
	private String doctorNum;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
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

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getHospital() {
		return hospital;
	}

	public void setHospital(String hospital) {
		this.hospital = hospital;
	}

	public String getDepartments() {
		return departments;
	}

	public void setDepartments(String departments) {
		this.departments = departments;
	}

	public String getDoctorNum() {
		return doctorNum;
	}

	public void setDoctorNum(String doctorNum) {
		this.doctorNum = doctorNum;
	}
}
