/*
 * Holds the detail of a check item: a check time string, reminder text, a forward-days value and
 * the list of ChecksItem entries. Unlike most beans in this package it extends no base class.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import java.util.List;

public class GetCheckItemDetailData {

	private String checkTimeStr;
	private String reminders;
	private String forwardDays;//开始时间 距  结束  时间
	private List<ChecksItem> checks;

	public String getCheckTimeStr() {
		return checkTimeStr;
	}
	public void setCheckTimeStr(String checkTimeStr) {
		this.checkTimeStr = checkTimeStr;
	}
	public String getReminders() {
		return reminders;
	}
	public void setReminders(String reminders) {
		this.reminders = reminders;
	}
	public String getForwardDays() {
		return forwardDays;
	}
	/**
	 * forwardDays is kept as a string, so any arithmetic on the day gap needs parsing first.
	 */
	public void setForwardDays(String forwardDays) {
		this.forwardDays = forwardDays;
	}
	public List<ChecksItem> getChecks() {
		return checks;
	}
	public void setChecks(List<ChecksItem> checks) {
		this.checks = checks;
	}
}
