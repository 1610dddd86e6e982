/*
 * Carries three button strings and a list of groups, read and written through plain getters and
 * setters. Each group entry holds an id, a name and a new-content flag, all as strings.
 */
package com.bellalia.edc.cordova;

import java.util.List;

public class SetMyMessage {
	private String My_BTN;
	private String ChangeGroup_BTN;
	private String ReplyMy_BTN;
	/**
	 * The list is stored and returned as passed; null stays null.
	 */
	private List<GroupList_BTN> groupList;

	public String getMy_BTN() {
		return My_BTN;
	}

	public void setMy_BTN(String value) {
		this.My_BTN = value;
	}

	public String getChangeGroup_BTN() {
		return ChangeGroup_BTN;
	}

	public void setChangeGroup_BTN(String value) {
		this.ChangeGroup_BTN = value;
	}

	public String getReplyMy_BTN() {
		return ReplyMy_BTN;
	}

	public void setReplyMy_BTN(String value) {
		this.ReplyMy_BTN = value;
	}

	public List<GroupList_BTN> getGroupList() {
		return groupList;
	}

	public void setGroupList(List<GroupList_BTN> value) {
		this.groupList = value;
	}

	/**
	 * Static nested bean, so entries can be created without an outer SetMyMessage instance.
	 */
	public static class GroupList_BTN {

		private String id;
		private String name;
		/**
		 * Kept as a string, not a boolean, so any text value passes through unchanged.
		 */
		private String hasNew;

		public String getId() {
			return id;
		}

		public void setId(String value) {
			this.id = value;
		}

		public String getName() {
			return name;
		}

		public void setName(String value) {
			this.name = value;
		}

		public String getHasNew() {
			return hasNew;
		}

		public void setHasNew(String value) {
			this.hasNew = value;
		}
	}
}
