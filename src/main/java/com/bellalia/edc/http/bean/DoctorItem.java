/*
 * Links one doctor to one department of one group and nests that doctor's full record in doctor;
 * the bean only stores what it is given and checks nothing.
 */
package com.bellalia.edc.http.bean;

import java.io.Serializable;

/**
 * A doctor's place in a department: which department and group, the contact way, whether it is the main place, and the doctor.
 */
public class DoctorItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;

	/**
	 * Duplicates doctor.getDoctorId() when both are set; setting one never updates the other, so
	 * code that changes either must change both.
	 */
	private String doctorId;

	private String groupId;

	private String departmentId;

	private String contactWay;

	/**
	 * A String, not a boolean, so tests on it compare text; while unset it is null, so call equals
	 * on the literal rather than on this value to avoid a NullPointerException.
	 */
	private String main;

	private String position;

	private String status;

	private String referenceId;

	/**
	 * Null until set; check it before calling its getters.
	 */
	private Doctor doctor;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDoctorId() {
		return doctorId;
	}

	public void setDoctorId(String doctorId) {
		this.doctorId = doctorId;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getDepartmentId() {
		return departmentId;
	}

	public void setDepartmentId(String departmentId) {
		this.departmentId = departmentId;
	}

	public String getContactWay() {
		return contactWay;
	}

	public void setContactWay(String contactWay) {
		this.contactWay = contactWay;
	}

	public String getMain() {
		return main;
	}

	public void setMain(String main) {
		this.main = main;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getReferenceId() {
		return referenceId;
	}

	public void setReferenceId(String referenceId) {
		this.referenceId = referenceId;
	}

	public Doctor getDoctor() {
		return doctor;
	}

	public void setDoctor(Doctor doctor) {
		this.doctor = doctor;
	}
}
