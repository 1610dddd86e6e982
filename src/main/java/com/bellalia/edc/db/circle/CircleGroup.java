/*
 * Carries one group row as six nullable strings, with getters and setters that CircleGroupDao uses
 * to read and write its table.
 */
package com.bellalia.edc.db.circle;

import java.io.Serializable;

/**
 * A doctor group (or hospital) kept in the local circle database. introduction tells which list it came from ("group" or "hospital"); creator holds the group icon path.
 */
public class CircleGroup implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Primary key of the group table; it must be set before insert, as the column is NOT NULL.
	 */
	private String id;
	private String name;
	private String introduction;
	private String certStatus;
	private String companyId;
	private String creator;

	public CircleGroup() {
	}

	/**
	 * Parameter order matches the columns ID, NAME, INTRODUCTION, CERT_STATUS, COMPANY_ID,
	 * CREATOR, which CircleGroupDao.readEntity passes positionally.
	 */
	public CircleGroup(String id, String name, String introduction, String certStatus, String companyId, String creator) {
		this.id = id;
		this.name = name;
		this.introduction = introduction;
		this.certStatus = certStatus;
		this.companyId = companyId;
		this.creator = creator;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public String getCertStatus() {
		return certStatus;
	}

	public void setCertStatus(String certStatus) {
		this.certStatus = certStatus;
	}

	public String getCompanyId() {
		return companyId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public String getCreator() {
		return creator;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}
}
