/*
 * Describes one doctor as eleven string fields with get and set pairs; nothing is validated,
 * parsed or derived, and any field a reply leaves out stays null.
 */
package com.bellalia.edc.http.bean;

import java.io.Serializable;

/**
 * A doctor as listed in a doctor group's departments.
 */
public class Doctor implements Serializable {

	/**
	 * Serialized Doctor objects read back only while this value matches the one they were written
	 * with.
	 */
	private static final long serialVersionUID = 1L;

	private String doctorId;

	private String name;

	private String telephone;

	private String headPicFilePath;

	private String hospital;

	/**
	 * A single String rather than a list, and the bean applies no format to its contents.
	 */
	private String departments;

	/**
	 * Kept as text, so comparing or sorting by it works character by character; for example "10"
	 * sorts before "9".
	 */
	private String doctorNum;

	/**
	 * Kept apart from DoctorItem's own position field; nothing here keeps the two in step.
	 */
	private String position;

	private String introduction;

	private String skill;

	private String userType;

	public String getDoctorId() {
		return doctorId;
	}

	public void setDoctorId(String doctorId) {
		this.doctorId = doctorId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getHeadPicFilePath() {
		return headPicFilePath;
	}

	public void setHeadPicFilePath(String headPicFilePath) {
		this.headPicFilePath = headPicFilePath;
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

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public String getSkill() {
		return skill;
	}

	public void setSkill(String skill) {
		this.skill = skill;
	}

	public String getUserType() {
		return userType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}
}
