/*
 * Holds one plan doctor's user id, name, picture, split ratio, group type, appointment value and
 * remind flag; accessors store and return each as given.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseModel;

/**
 * A doctor of the plan and his split ratio.
 */
public class DoctoreRatios extends BaseModel {
	private String userId;
	private String doctoreName;
	private String doctorePic;
	/**
	 * Ratio is text here, while CircleFriend keeps its ratio as an int, so sums need parsing
	 * first.
	 */
	private String ratioNum;
	/**
	 * Unset reads as 0, which differs from the value 1 noted for the expert group.
	 */
	private int groupType;// 1 专家组
	private String appointment;
	/**
	 * Boolean, so an unset flag means no reminder.
	 */
	private boolean receiveRemind;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getDoctoreName() {
		return doctoreName;
	}

	public void setDoctoreName(String doctoreName) {
		this.doctoreName = doctoreName;
	}

	public String getDoctorePic() {
		return doctorePic;
	}

	public void setDoctorePic(String doctorePic) {
		this.doctorePic = doctorePic;
	}

	public String getRatioNum() {
		return ratioNum;
	}

	public void setRatioNum(String ratioNum) {
		this.ratioNum = ratioNum;
	}

	public int getGroupType() {
		return groupType;
	}

	public void setGroupType(int groupType) {
		this.groupType = groupType;
	}

	public String getAppointment() {
		return appointment;
	}

	public void setAppointment(String appointment) {
		this.appointment = appointment;
	}

	public boolean isReceiveRemind() {
		return receiveRemind;
	}

	public void setReceiveRemind(boolean receiveRemind) {
		this.receiveRemind = receiveRemind;
	}
}
