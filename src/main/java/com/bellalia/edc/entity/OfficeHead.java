package com.bellalia.edc.entity;

import java.io.Serializable;

/**
 * One step of the breadcrumb over a doctor group's departments: "-1" is the address book root,
 * "0" the group itself, any other id a department.
 */
public class OfficeHead implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String title;

	public OfficeHead() {
	}

	public OfficeHead(String id, String title) {
		this.id = id;
		this.title = title;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
