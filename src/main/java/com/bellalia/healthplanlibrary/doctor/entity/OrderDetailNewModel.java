/*
 * Holds the patient data shown for one order: order and patient ids, name, head picture file name,
 * age text and sex, each passed through plain accessors.
 */
package com.bellalia.healthplanlibrary.doctor.entity;

import com.bellalia.common.http.BaseModel;

/**
 * The patient of an order.
 */
public class OrderDetailNewModel extends BaseModel {
	private String orderId;
	private String patientUserId;
	private String patientName;
	private String headPicFileName;
	/**
	 * Age is text, not a number, so no arithmetic or range check applies to it here.
	 */
	private String ageStr;
	/**
	 * Sex is an int here, unlike the String sex in UserPatientModel; an unset value reads as 0.
	 */
	private int sex;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getPatientUserId() {
		return patientUserId;
	}

	public void setPatientUserId(String patientUserId) {
		this.patientUserId = patientUserId;
	}

	public String getPatientName() {
		return patientName;
	}

	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}

	public String getHeadPicFileName() {
		return headPicFileName;
	}

	public void setHeadPicFileName(String headPicFileName) {
		this.headPicFileName = headPicFileName;
	}

	public String getAgeStr() {
		return ageStr;
	}

	public void setAgeStr(String ageStr) {
		this.ageStr = ageStr;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}
}
