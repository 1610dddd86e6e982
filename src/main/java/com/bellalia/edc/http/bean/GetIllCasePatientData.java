/*
 * Carries the patient fields of one ill case, tied to that case by illCaseInfoId, as plain get and
 * set pairs with no checks or conversions.
 */
package com.bellalia.edc.http.bean;

import java.io.Serializable;

/**
 * The patient part of an ill case, as read and as updated.
 */
public class GetIllCasePatientData implements Serializable {

	private static final long serialVersionUID = 1L;

	private String illCaseInfoId;

	private String patientName;

	private String sex;

	/**
	 * Height and weight are strings, so any arithmetic on them, such as a body mass figure, needs
	 * parsing first, and parsing fails on empty or non-numeric text.
	 */
	private String height;

	private String weight;

	private String area;

	private String telephone;

	private String job;

	/**
	 * An int, so it reads 0 when never set; a caller cannot tell an unset value from an explicit
	 * 0.
	 */
	private int isMarried;

	public String getIllCaseInfoId() {
		return illCaseInfoId;
	}

	public void setIllCaseInfoId(String illCaseInfoId) {
		this.illCaseInfoId = illCaseInfoId;
	}

	public String getPatientName() {
		return patientName;
	}

	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getJob() {
		return job;
	}

	public void setJob(String job) {
		this.job = job;
	}

	public int getIsMarried() {
		return isMarried;
	}

	public void setIsMarried(int isMarried) {
		this.isMarried = isMarried;
	}
}
