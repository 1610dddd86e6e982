/*
 * Accessors store and return each field as given; no range check keeps fengcheng within 0 to 100
 * and no check limits the flags to their two values.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseModel;

/**
 * A doctor in a plan's doctor group, with his split ratio (fengcheng, percent) and remind/appointment flags ("1"/"0").
 */
public class CircleFriend extends BaseModel {
	private String userId;
	private String name;
	private String headPicFileName;
	/**
	 * An int, so a ratio is whole percents only; unset reads as 0.
	 */
	private int fengcheng;
	/**
	 * Flag kept as a String, unlike DoctoreRatios where the remind flag is a boolean, so compare
	 * it as text.
	 */
	private String isReceiveRemind;
	private String appointment;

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

	public int getFengcheng() {
		return fengcheng;
	}

	public void setFengcheng(int fengcheng) {
		this.fengcheng = fengcheng;
	}

	public String getIsReceiveRemind() {
		return isReceiveRemind;
	}

	public void setIsReceiveRemind(String isReceiveRemind) {
		this.isReceiveRemind = isReceiveRemind;
	}

	public String getAppointment() {
		return appointment;
	}

	public void setAppointment(String appointment) {
		this.appointment = appointment;
	}
}
