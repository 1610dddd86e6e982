/*
 * Holds one help call as flat strings, covering the plan order it belongs to, the message, the
 * patient's name, sex, age and icon, the call time and the handling status. Nothing is parsed or
 * checked, so each value comes back exactly as it was set.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseModel;

/**
 * A patient's call for help on a plan; status "1" 待处理, "3" 已处理.
 */
public class HelpRecord extends BaseModel {
	private String orderId;
	private String helpMsg;
	/**
	 * The patient details are copied into the record rather than linked, and even the age is text.
	 */
	private String patientName;
	private String patientSex;
	private String patientAge;
	private String patientIcon;
	/**
	 * The call time is kept as ready-to-show text, and nothing here parses it.
	 */
	private String callTimeStr;
	/**
	 * Status is a String, so test it against "1" or "3" with equals rather than ==.
	 */
	private String status;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getHelpMsg() {
		return helpMsg;
	}

	public void setHelpMsg(String helpMsg) {
		this.helpMsg = helpMsg;
	}

	public String getPatientName() {
		return patientName;
	}

	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}

	public String getPatientSex() {
		return patientSex;
	}

	public void setPatientSex(String patientSex) {
		this.patientSex = patientSex;
	}

	public String getPatientAge() {
		return patientAge;
	}

	public void setPatientAge(String patientAge) {
		this.patientAge = patientAge;
	}

	public String getPatientIcon() {
		return patientIcon;
	}

	public void setPatientIcon(String patientIcon) {
		this.patientIcon = patientIcon;
	}

	public String getCallTimeStr() {
		return callTimeStr;
	}

	public void setCallTimeStr(String callTimeStr) {
		this.callTimeStr = callTimeStr;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
