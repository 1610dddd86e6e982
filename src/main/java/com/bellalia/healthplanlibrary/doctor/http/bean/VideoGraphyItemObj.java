/*
 * One result of an imaging check with the time it was done and the result, both plain strings that
 * are neither parsed nor checked.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseModel;

public class VideoGraphyItemObj extends BaseModel {
	private String checkTime;
	private String result;

	public String getCheckTime() {
		return checkTime;
	}

	public void setCheckTime(String checkTime) {
		this.checkTime = checkTime;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}
}
