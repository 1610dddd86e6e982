/*
 * Holds a group's admin list, its creator list and a count kept as a String, which must be parsed
 * before any arithmetic.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.edc.entity.DoctorFilterItem;

import java.util.List;

public class GroupInfoData extends BaseModel{
	/**
	 * Both lists are held by reference and start null, not empty.
	 */
	private List<DoctorFilterItem> admins;
	private String count;
	private List<DoctorFilterItem> roots;// 创建者

	public List<DoctorFilterItem> getRoots() {
		return roots;
	}

	public void setRoots(List<DoctorFilterItem> roots) {
		this.roots = roots;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public List<DoctorFilterItem> getAdmins() {
		return admins;
	}

	public void setAdmins(List<DoctorFilterItem> admins) {
		this.admins = admins;
	}


}
