/*
 * Holds one node of a department tree as plain fields with get and set pairs and no logic of its
 * own. Every field stays null until a setter or a deserializer fills it, and each getter returns
 * the stored list itself, not a copy, so a caller's changes to that list show up in this object.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.edc.entity.OfficeHead;
import com.bellalia.healthplanlibrary.doctor.db.CircleDoctor;
import java.io.Serializable;
import java.util.List;

/**
 * A department of a doctor group: its sub-departments, its doctors and, when built for a screen, the breadcrumb (headList) from the group root down to it.
 */
public class Department implements Serializable {

	/**
	 * Serializing a Department also writes every element of its four lists, so those element types
	 * must be serializable too for it to succeed.
	 */
	private static final long serialVersionUID = 1L;

	private String id;

	private String name;

	private String groupId;

	private String parentId;

	private String description;

	private String creator;

	private List<DoctorItem> doctorList;

	/**
	 * Children are full Department objects, so the tree can nest to any depth and walking it means
	 * recursing through getSubList; null here means no children were set.
	 */
	private List<Department> subList;

	private List<OfficeHead> headList;

	private List<CircleDoctor> circleList;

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

	public List<DoctorItem> getDoctorList() {
		return doctorList;
	}

	public void setDoctorList(List<DoctorItem> doctorList) {
		this.doctorList = doctorList;
	}

	public List<Department> getSubList() {
		return subList;
	}

	public void setSubList(List<Department> subList) {
		this.subList = subList;
	}

	public List<OfficeHead> getHeadList() {
		return headList;
	}

	public void setHeadList(List<OfficeHead> headList) {
		this.headList = headList;
	}

	public List<CircleDoctor> getCircleList() {
		return circleList;
	}

	public void setCircleList(List<CircleDoctor> circleList) {
		this.circleList = circleList;
	}
}
