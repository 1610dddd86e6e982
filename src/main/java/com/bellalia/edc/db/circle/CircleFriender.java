/*
 * Holds one friend row as plain strings with getters and setters, the shape CircleFrienderDao
 * reads and writes. The thirteen-argument constructor takes values in table column order, userId
 * first as the key, so the DAO can fill it positionally. exits lies outside that column set: the
 * constructor never sets it and the DAO never binds it, so every friend loaded from the database
 * starts with false.
 */
package com.bellalia.edc.db.circle;

import java.io.Serializable;

/**
 * A doctor friend kept in the local circle database. letter is the index letter of the name (lower case, or "#"). exits is not stored: screens use it to mark a friend already chosen.
 */
public class CircleFriender implements Serializable {

	/**
	 * exits is not transient, so a serialized copy keeps the chosen mark along with the stored
	 * fields.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Primary key of the friend table; it must be non-null before the friend is inserted, as the
	 * column is NOT NULL.
	 */
	private String userId;
	private String area;
	private String departments;
	private String doctorNum;
	private String groupId;
	private String headPicFileName;
	private String hospital;
	private String name;
	private String relation;
	private String status;
	private String telephone;
	private String title;
	private String letter;

	public CircleFriender() {
	}

	/**
	 * Argument order matches the columns USER_ID through LETTER; all are Strings, so a reordering
	 * compiles but swaps fields.
	 */
	public CircleFriender(String userId, String area, String departments, String doctorNum, String groupId, String headPicFileName, String hospital, String name, String relation, String status, String telephone, String title, String letter) {
		this.userId = userId;
		this.area = area;
		this.departments = departments;
		this.doctorNum = doctorNum;
		this.groupId = groupId;
		this.headPicFileName = headPicFileName;
		this.hospital = hospital;
		this.name = name;
		this.relation = relation;
		this.status = status;
		this.telephone = telephone;
		this.title = title;
		this.letter = letter;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getDepartments() {
		return departments;
	}

	public void setDepartments(String departments) {
		this.departments = departments;
	}

	public String getDoctorNum() {
		return doctorNum;
	}

	public void setDoctorNum(String doctorNum) {
		this.doctorNum = doctorNum;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getHeadPicFileName() {
		return headPicFileName;
	}

	public void setHeadPicFileName(String headPicFileName) {
		this.headPicFileName = headPicFileName;
	}

	public String getHospital() {
		return hospital;
	}

	public void setHospital(String hospital) {
		this.hospital = hospital;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRelation() {
		return relation;
	}

	public void setRelation(String relation) {
		this.relation = relation;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getLetter() {
		return letter;
	}

	public void setLetter(String letter) {
		this.letter = letter;
	}

	/** Not stored: true when the friend is already in the list being built. */
	private boolean exits;

	/**
	 * Stays false after either constructor until setExits is called.
	 */
	public boolean isExits() {
		return exits;
	}

	public void setExits(boolean exits) {
		this.exits = exits;
	}
}
