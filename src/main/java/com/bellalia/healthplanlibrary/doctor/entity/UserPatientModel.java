/*
 * Holds a patient's id, name, top picture path, age text, area and sex, all as Strings, with plain
 * accessors that store and return values unchanged.
 */
package com.bellalia.healthplanlibrary.doctor.entity;

import com.bellalia.common.http.BaseModel;

/**
 * A patient's profile: sex "1" male, "2" female.
 */
public class UserPatientModel extends BaseModel {
	private String userId;
	private String userName;
	private String topPath;
	private String ageStr;
	private String area;
	/**
	 * Sex is a String here, so any check against the codes must be a string comparison, unlike the
	 * int sex in OrderVo and GetPatientInfoData.
	 */
	private String sex;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getTopPath() {
		return topPath;
	}

	public void setTopPath(String topPath) {
		this.topPath = topPath;
	}

	public String getAgeStr() {
		return ageStr;
	}

	public void setAgeStr(String ageStr) {
		this.ageStr = ageStr;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}
}
