package com.bellalia.edc.http.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The signed-in doctor's doctor groups and hospitals, each with its departments and doctors, as the circle data reply sends them.
 */
public class DepartmentData implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<GroupItem> groupList;

	private List<GroupItem> hospitalList;

	public List<GroupItem> getGroupList() {
		return groupList;
	}

	public void setGroupList(List<GroupItem> groupList) {
		this.groupList = groupList;
	}

	public List<GroupItem> getHospitalList() {
		return hospitalList;
	}

	public void setHospitalList(List<GroupItem> hospitalList) {
		this.hospitalList = hospitalList;
	}
}
