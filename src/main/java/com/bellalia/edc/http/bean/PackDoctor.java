/*
 * Holds one doctor's share in a pack: the doctor id, a split ratio and a receive-remind value,
 * each read and written through plain accessors.
 */
package com.bellalia.edc.http.bean;

public class PackDoctor {
	/**
	 * doctorId : 医生ID
	 * splitRatio : 分成比例值
	 * receiveRemind
	 */
	private String doctorId;
	/**
	 * Primitive double, so it is 0.0 until set. No range is checked here.
	 */
	private double splitRatio;
	private String receiveRemind;

	public String getDoctorId() {
		return doctorId;
	}

	public void setDoctorId(String doctorId) {
		this.doctorId = doctorId;
	}

	public double getSplitRatio() {
		return splitRatio;
	}

	public void setSplitRatio(double splitRatio) {
		this.splitRatio = splitRatio;
	}

	public String getReceiveRemind() {
		return receiveRemind;
	}

	public void setReceiveRemind(String receiveRemind) {
		this.receiveRemind = receiveRemind;
	}
}
