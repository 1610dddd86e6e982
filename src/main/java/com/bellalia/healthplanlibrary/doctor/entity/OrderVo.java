/*
 * Holds the ids of an order, its doctor and its patient plus the patient's name, age and sex;
 * accessors pass every value through unchanged.
 */
package com.bellalia.healthplanlibrary.doctor.entity;

import com.bellalia.common.http.BaseModel;

/**
 * The order a care summary is written for.
 */
public class OrderVo extends BaseModel {
	private String orderId;
	private String doctorId;
	private String patientId;
	private String patientName;
	/**
	 * Age is carried as text, named patientAge here where OrderDetailNewModel uses ageStr.
	 */
	private String patientAge;
	/**
	 * An unset sex reads as 0.
	 */
	private int sex;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getDoctorId() {
		return doctorId;
	}

	public void setDoctorId(String doctorId) {
		this.doctorId = doctorId;
	}

	public String getPatientId() {
		return patientId;
	}

	public void setPatientId(String patientId) {
		this.patientId = patientId;
	}

	public String getPatientName() {
		return patientName;
	}

	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}

	public String getPatientAge() {
		return patientAge;
	}

	public void setPatientAge(String patientAge) {
		this.patientAge = patientAge;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}
}
