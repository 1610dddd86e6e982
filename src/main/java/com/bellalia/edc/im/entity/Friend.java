/*
 * Maps one contact row for the local friend table through ORMLite and also carries the extra
 * consultation fields the server sends. Only the fields annotated with DatabaseField become
 * columns; the consultation fields and the nested Settings stay in memory and travel only through
 * Java serialization. One table can hold the contacts of several signed-in users, told apart by
 * ownerId, so reads for one user filter on that column.
 */
package com.bellalia.edc.im.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * A doctor friend (or patient) of the signed-in user, as the server sends it and as the local friend table keeps it. ownerId is the signed-in user the row belongs to.
 */
@DatabaseTable
public class Friend implements Serializable {

	/**
	 * Fixed so that serialized Friend objects, for example ones passed between screens, still read
	 * back after fields are added.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * ORMLite fills this in on insert; before the row is created it is 0, so a fresh object from
	 * the server cannot yet be used as a key.
	 */
	@DatabaseField(generatedId = true)
	private int id;

	/**
	 * Rows written under one signed-in user keep that user's id here; without a filter on it, a
	 * query would mix contacts of different accounts.
	 */
	@DatabaseField
	private String ownerId;

	@DatabaseField
	private String userId;

	@DatabaseField
	private String patientId;

	@DatabaseField
	private String name;

	@DatabaseField
	private String telephone;

	@DatabaseField
	private int userType;

	@DatabaseField
	private int status;

	@DatabaseField
	private String headPicFileName;

	/**
	 * Kept as a column, so a count set here outlives a restart until it is written again.
	 */
	@DatabaseField
	private int unReadNum;

	@DatabaseField
	private String doctorNum;

	@DatabaseField
	private String hospital;

	@DatabaseField
	private String departments;

	@DatabaseField
	private String departmentId;

	@DatabaseField
	private String departmentName;

	@DatabaseField
	private String title;

	@DatabaseField
	private String groupId;

	@DatabaseField
	private String groupName;

	@DatabaseField
	private String contactWay;

	/** 1 when the doctor takes consultations */
	public int isConsultationMember;

	/** consultation price in fen */
	private int consultationPrice;

	/**
	 * Not annotated, so it is not a column: after a round trip through the table this comes back
	 * null.
	 */
	private String consultationRequired;

	/**
	 * Not a column either; a Friend read from the table has null settings, so callers must check
	 * before calling getDoctorVerify.
	 */
	private Settings settings;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getPatientId() {
		return patientId;
	}

	public void setPatientId(String patientId) {
		this.patientId = patientId;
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

	public int getUserType() {
		return userType;
	}

	public void setUserType(int userType) {
		this.userType = userType;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getHeadPicFileName() {
		return headPicFileName;
	}

	public void setHeadPicFileName(String headPicFileName) {
		this.headPicFileName = headPicFileName;
	}

	public int getUnReadNum() {
		return unReadNum;
	}

	public void setUnReadNum(int unReadNum) {
		this.unReadNum = unReadNum;
	}

	public String getDoctorNum() {
		return doctorNum;
	}

	public void setDoctorNum(String doctorNum) {
		this.doctorNum = doctorNum;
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

	public String getDepartmentId() {
		return departmentId;
	}

	public void setDepartmentId(String departmentId) {
		this.departmentId = departmentId;
	}

	public String getDepartmentName() {
		return departmentName;
	}

	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getContactWay() {
		return contactWay;
	}

	public void setContactWay(String contactWay) {
		this.contactWay = contactWay;
	}

	/**
	 * The amount is a whole number of fen, a hundredth of a yuan, so 2500 means 25.00; divide by
	 * 100 only for display.
	 */
	public int getConsultationPrice() {
		return consultationPrice;
	}

	public void setConsultationPrice(int consultationPrice) {
		this.consultationPrice = consultationPrice;
	}

	public String getConsultationRequired() {
		return consultationRequired;
	}

	public void setConsultationRequired(String consultationRequired) {
		this.consultationRequired = consultationRequired;
	}

	public Settings getSettings() {
		return settings;
	}

	public void setSettings(Settings settings) {
		this.settings = settings;
	}

	/** The doctor's own settings. doctorVerify 1 means a friend request needs the doctor's consent. */
	public static class Settings implements Serializable {

		/**
		 * Settings needs its own id because it is serialized as part of a Friend.
		 */
		private static final long serialVersionUID = 1L;

		/**
		 * Left at 0 when the server omits it, which reads as no consent needed.
		 */
		private int doctorVerify;

		public int getDoctorVerify() {
			return doctorVerify;
		}

		public void setDoctorVerify(int doctorVerify) {
			this.doctorVerify = doctorVerify;
		}
	}
}
