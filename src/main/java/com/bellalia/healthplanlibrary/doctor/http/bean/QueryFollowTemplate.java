/*
 * Model for one group in a follow template list: a name, an id, a seq number, a count string and
 * the group's list of FollowItem entries. Only the count getter does more than pass a field
 * through.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import android.text.TextUtils;

import com.bellalia.common.http.BaseModel;

import java.util.List;

/**
 * 
 * 查询随访计划模板集合 - 症状信息
 * 
 */
public class QueryFollowTemplate extends BaseModel {
	private String gorupName;// 症状名
	private String groupId;
	private int seq;
	private List<FollowItem> careTemplates; // 随访集合
	private String countNum;
	
	public List<FollowItem> getCareTemplates() {
		return careTemplates;
	}

	public void setCareTemplates(List<FollowItem> careTemplates) {
		this.careTemplates = careTemplates;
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

	/**
	 * Replaces a null or empty countNum with "0" and writes that back into the field. After this,
	 * later calls return "0" without the check changing anything, and a caller never sees null
	 * here.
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
}
