/*
 * Plain data holder pairing a checkup id with a suggested check time, both kept as strings with no
 * format checks or defaults.
 */
package com.bellalia.healthplanlibrary.doctor.entity;

public class CreateCaresummaryCheckItem {

	private String checkupId;

	private String suggestCheckTime;

	public String getCheckupId() {
		return checkupId;
	}

	public void setCheckupId(String checkupId) {
		this.checkupId = checkupId;
	}

	public String getSuggestCheckTime() {
		return suggestCheckTime;
	}

	public void setSuggestCheckTime(String suggestCheckTime) {
		this.suggestCheckTime = suggestCheckTime;
	}
	
}
