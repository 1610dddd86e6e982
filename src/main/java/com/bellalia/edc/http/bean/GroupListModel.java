/*
 * One group entry in a list: its name, id and main-group marker, all Strings with plain accessors.
 */
package com.bellalia.edc.http.bean;

public class GroupListModel extends BaseModel {
	private static final long serialVersionUID = -4603583086364662131L;

	private String groupName;// 小组名称
	/**
	 * isMain is text, not a boolean, so callers compare the string; setIsMain stores it without
	 * checking.
	 */
	private String isMain;// 是否是主小组
	private String groupId;// 该小组ID

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getIsMain() {
		return isMain;
	}

	public void setIsMain(String isMain) {
		this.isMain = isMain;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}
}
