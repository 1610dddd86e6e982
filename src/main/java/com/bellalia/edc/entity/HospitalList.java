package com.bellalia.edc.entity;

import java.io.Serializable;

/**
 * One hospital (doctor group) the signed-in user belongs to, as the login reply lists it.
 * manage is the text "true" when the user manages that hospital; joinDate is in milliseconds.
 */
public class HospitalList implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String name;
	private String manage;
	private long joinDate;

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

	public String getManage() {
		return manage;
	}

	public void setManage(String manage) {
		this.manage = manage;
	}

	public long getJoinDate() {
		return joinDate;
	}

	public void setJoinDate(long joinDate) {
		this.joinDate = joinDate;
	}
}
