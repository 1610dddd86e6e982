/*
 * Holds a chat group's id, name and member list. The list is returned as stored, so a caller that
 * changes it changes this object.
 */
package com.bellalia.healthplanlibrary.patient.http.bean;

import com.bellalia.common.http.BaseModel;
import java.util.List;

/**
 * The members of a plan's chat group.
 */
public class GroupInfoData extends BaseModel {
	private String gid;
	private String name;
	private List<GroupUser> userList;

	public String getGid() {
		return gid;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<GroupUser> getUserList() {
		return userList;
	}

	public void setUserList(List<GroupUser> userList) {
		this.userList = userList;
	}
}
