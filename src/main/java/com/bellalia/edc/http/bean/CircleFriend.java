/*
 * Bean for one doctor friend in the friend list reply: user id, name, telephone, head picture file
 * name, area, hospital, departments, title, doctor number and status. Every field, status
 * included, is a String with a plain getter and setter, and each getter returns null when the
 * reply left that field out.
 */
package com.bellalia.edc.http.bean;

import java.io.Serializable;

/**
 * A doctor friend as the friend list reply sends it.
 */
public class CircleFriend implements Serializable {

	private static final long serialVersionUID = 1L;

	private String userId;

	private String name;

	private String telephone;

	private String headPicFileName;

	private String area;

	private String hospital;

	private String departments;

	private String title;

	private String doctorNum;

	/**
	 * Held as text, so compare it with equals on a string, not as a number.
	 */
	private String status;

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

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getHeadPicFileName() {
		return headPicFileName;
	}

	public void setHeadPicFileName(String headPicFileName) {
		this.headPicFileName = headPicFileName;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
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

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDoctorNum() {
		return doctorNum;
	}

	public void setDoctorNum(String doctorNum) {
		this.doctorNum = doctorNum;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
