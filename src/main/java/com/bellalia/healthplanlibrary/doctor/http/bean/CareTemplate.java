/*
 * Groups a list of FollowTemplate entries under a named group with an id, a count and an int sort
 * sequence; the count getter is the only accessor that substitutes a default.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import android.text.TextUtils;

import com.bellalia.common.http.BaseModel;

import java.util.List;

public class CareTemplate extends BaseModel {

	private String groupId;

	private String countNum;

	private String gorupName;

	/**
	 * seq is a primitive int, so an instance that never had it set reports 0.
	 */
	private int seq;

	private List<FollowTemplate> careTemplates;

	public List<FollowTemplate> getCareTemplates() {
		return careTemplates;
	}

	public void setCareTemplates(List<FollowTemplate> careTemplates) {
		this.careTemplates = careTemplates;
	}

	/**
	 * A null or empty count is replaced with "0" and written back into the field, so the getter
	 * changes state. For example, countNum = "" reads as "0", and the field then holds "0".
	 */
	public String getCountNum() {
		if (TextUtils.isEmpty(countNum)) {
			countNum = "0";
		}
		return countNum;
	}

	public void setCountNum(String countNum) {
		this.countNum = countNum;
	}

	public String getGorupName() {
		return gorupName;
	}

	public void setGorupName(String gorupName) {
		this.gorupName = gorupName;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public int getSeq() {
		return seq;
	}

	public void setSeq(int seq) {
		this.seq = seq;
	}

}
