/*
 * Bean for one doctor in a doctor group's member lists: id, display name and head picture file
 * name, each a plain String with a getter and setter and no checks.
 */
package com.bellalia.edc.entity;

import java.io.Serializable;

/**
 * A doctor shown in a doctor group's member lists (creators, admins).
 */
public class DoctorFilterItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;

	private String name;

	private String headPicFileName;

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

	public String getHeadPicFileName() {
		return headPicFileName;
	}

	public void setHeadPicFileName(String headPicFileName) {
		this.headPicFileName = headPicFileName;
	}
}
