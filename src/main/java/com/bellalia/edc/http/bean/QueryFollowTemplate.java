/*
 * Describes one follow-up template group: its id, its name, a sequence number, a count kept as
 * text, and the FollowItem entries it holds. Every member is a plain accessor except getCountNum,
 * which supplies "0" for a missing count.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.healthplanlibrary.doctor.http.bean.FollowItem;
import android.text.TextUtils;

import java.util.List;

public class QueryFollowTemplate extends BaseModel {

	private String groupId;
	/**
	 * The field and its accessors are spelled gorupName; renaming them changes the accessor names
	 * that callers use.
	 */
	private String gorupName;
	/**
	 * Primitive int, so it is 0 when absent.
	 */
	private int seq;
	private String countNum;

	private List<FollowItem> careTemplates;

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
	public String getCountNum() {
		// A null or empty count is stored back into the field as "0", so for example a null count
		// returns "0" on this call and on every later one.
		if(TextUtils.isEmpty(countNum)){
			countNum="0";
		}
		return countNum;
	}
	public void setCountNum(String countNum) {
		this.countNum = countNum;
	}

}
