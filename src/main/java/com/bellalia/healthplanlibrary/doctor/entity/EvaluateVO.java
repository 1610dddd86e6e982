/*
 * Plain holder for an evaluation's author name, creation time and text; getters and setters pass
 * values through unchecked.
 */
package com.bellalia.healthplanlibrary.doctor.entity;

import com.bellalia.common.http.BaseModel;

/**
 * One patient evaluation.
 */
public class EvaluateVO extends BaseModel {
	private String userName;
	/**
	 * Kept as a String, so no date parsing or format check happens here.
	 */
	private String createTime;
	private String description;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
