package com.bellalia.edc.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * One tag put on one user (patient or doctor). A user with three tags has three rows.
 */
@DatabaseTable
public class UserTag implements Serializable {

	private static final long serialVersionUID = 1L;

	// userId and tagName joined, so one user carries a tag once
	@DatabaseField(id = true)
	public String id;

	// 标签名称
	@DatabaseField
	public String tagName;

	// 被打标签的用户
	@DatabaseField
	public String userId;

	// 用户类型
	@DatabaseField
	public int userType;

	public UserTag() {
	}

	public UserTag(String tagName, String userId, int userType) {
		this.tagName = tagName;
		this.userId = userId;
		this.userType = userType;
		updateId();
	}

	private void updateId() {
		id = userId + "_" + tagName;
	}

	public String getTagName() {
		return tagName;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
		updateId();
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
		updateId();
	}

	public int getUserType() {
		return userType;
	}

	public void setUserType(int userType) {
		this.userType = userType;
	}
}
