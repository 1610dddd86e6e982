/*
 * Groups FollowTemplate entries under a group id and gorupName, with a count string and an int
 * seq. Only getCountNum does more than return a field.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.healthplanlibrary.doctor.http.bean.FollowTemplate;
import android.text.TextUtils;

import java.util.List;

public class CareTemplate extends BaseModel {

	private List<FollowTemplate> careTemplates;
	private String countNum;
	private String gorupName;
	private String groupId;
	private int seq;

	public List<FollowTemplate> getCareTemplates() {
		return careTemplates;
	}

	public void setCareTemplates(List<FollowTemplate> careTemplates) {
		this.careTemplates = careTemplates;
	}

	/**
	 * Replaces a null or empty countNum with "0" and stores it, so after the first call the field
	 * itself holds "0". For example, "" gives "0" and "12" stays "12".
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
