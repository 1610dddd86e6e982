/*
 * Serializable record of six text fields. CircleDepartmentDao builds it with the six-argument
 * constructor or fills it through the setters, and writes it out through the getters.
 */
package com.bellalia.edc.db.circle;

import java.io.Serializable;

/**
 * A department of a doctor group kept in the local circle database. parentId "0" marks a top-level department.
 */
public class CircleDepartment implements Serializable {

	/**
	 * Kept at 1, so Java serialization treats every instance as the same class version.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	private String name;
	private String groupId;
	private String parentId;
	private String description;
	private String creator;

	/**
	 * Builds an empty instance whose fields are then set one by one.
	 */
	public CircleDepartment() {
	}

	/**
	 * The argument order matches the column order ID, NAME, GROUP_ID, PARENT_ID, DESCRIPTION,
	 * CREATOR, which readEntity relies on.
	 */
	public CircleDepartment(String id, String name, String groupId, String parentId, String description, String creator) {
		this.id = id;
		this.name = name;
		this.groupId = groupId;
		this.parentId = parentId;
		this.description = description;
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

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getCreator() {
		return creator;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}
}
