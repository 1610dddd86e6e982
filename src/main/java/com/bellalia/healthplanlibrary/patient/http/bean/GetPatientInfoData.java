/*
 * Holds a patient's profile: name, picture file name, sex, age text, area and a remark, read and
 * written through plain accessors.
 */
package com.bellalia.healthplanlibrary.patient.http.bean;

import com.bellalia.common.http.BaseModel;

public class GetPatientInfoData extends BaseModel {
	private String name;
	private String headPicFileName;
	/**
	 * Sex is an int, so a missing value reads as 0. Age comes as ready text in ageStr and is never
	 * computed here.
	 */
	private int sex;
	private String ageStr;
	private String area;
	private String remark;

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

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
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

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
