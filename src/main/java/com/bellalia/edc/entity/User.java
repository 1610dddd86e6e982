package com.bellalia.edc.entity;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * The signed-in user as the server sends it at login, and as it is kept in the local table.
 * The doctor's own details (hospital, department, title, introduction) sit in {@link #doctor};
 * the getters and setters for them read and write that object.
 */
@DatabaseTable
public class User implements Serializable {

	private static final long serialVersionUID = 1L;

	@DatabaseField(id = true)
	public String userId;

	@DatabaseField
	public String name;

	@DatabaseField
	public String nickname;

	@DatabaseField
	public String telephone;

	/** 1 certified, 7 basic info still to fill in, other values waiting for or failing certification */
	@DatabaseField
	public int status;

	@DatabaseField
	public int userType;

	@DatabaseField
	public String headPicFileName;

	/** 1 male, 2 female */
	@DatabaseField
	public int sex;

	@DatabaseField
	public int age;

	/** id of the doctor group (company) the user belongs to */
	@DatabaseField
	public String companyId;

	@DatabaseField
	public String groupListName;

	@DatabaseField(dataType = DataType.SERIALIZABLE)
	public Doctor doctor;

	@DatabaseField(dataType = DataType.SERIALIZABLE)
	public HospitalList[] hospitalList;

	/** The doctor part of a user. */
	public static class Doctor implements Serializable {

		private static final long serialVersionUID = 1L;

		public String hospital;
		public String hospitalId;
		public String departments;
		public String deptId;
		public String title;
		public String introduction;
		public String skill;
		public String doctorNum;
	}

	private Doctor doctor() {
		if (doctor == null) {
			doctor = new Doctor();
		}
		return doctor;
	}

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

	public String getCompanyId() {
		return companyId;
	}

	public String getGroupListName() {
		return groupListName;
	}

	public HospitalList[] getHospitalList() {
		return hospitalList;
	}

	public String getHospital() {
		return doctor == null ? null : doctor.hospital;
	}

	public void setHospitalName(String hospital) {
		doctor().hospital = hospital;
	}

	public String getHospitalId() {
		return doctor == null ? null : doctor.hospitalId;
	}

	public String getDepartments() {
		return doctor == null ? null : doctor.departments;
	}

	public void setDepartments(String departments) {
		doctor().departments = departments;
	}

	public String getDeptId() {
		return doctor == null ? null : doctor.deptId;
	}

	public String getTitle() {
		return doctor == null ? null : doctor.title;
	}

	public void setTitle(String title) {
		doctor().title = title;
	}
}
