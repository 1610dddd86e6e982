/*
 * Describes one group or hospital as plain get and set fields; the bean stores what it receives
 * and checks nothing.
 */
package com.bellalia.edc.http.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A doctor group (or hospital) with its departments. introduction tells which list it belongs to ("group" or "hospital").
 */
public class GroupItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;

	private String name;

	private String companyId;

	/**
	 * A String, so code testing it compares text, and it is null when unset.
	 */
	private String certStatus;

	private String groupIconPath;

	private String introduction;

	/**
	 * Each Department here can carry its own subList, so reaching every department of the group
	 * means recursing through getSubList rather than just iterating this list.
	 */
	private List<Department> departmentList;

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

	public String getCompanyId() {
		return companyId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public String getCertStatus() {
		return certStatus;
	}

	public void setCertStatus(String certStatus) {
		this.certStatus = certStatus;
	}

	public String getGroupIconPath() {
		return groupIconPath;
	}

	public void setGroupIconPath(String groupIconPath) {
		this.groupIconPath = groupIconPath;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public List<Department> getDepartmentList() {
		return departmentList;
	}

	public void setDepartmentList(List<Department> departmentList) {
		this.departmentList = departmentList;
	}
}
