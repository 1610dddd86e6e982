/*
 * Extends BaseModel with six separate String fields: three doctor reminders and three patient
 * reminders numbered 1 to 3. Each one is read and written through its own getter and setter with
 * no checks.
 */
package com.bellalia.edc.http.bean;

public class TriggerMsg extends BaseModel {

	/**
	 * These are numbered fields, not a list, so a fourth reminder would need a new field and
	 * accessor pair; any of them is null when unset.
	 */
	private String remindDoctor1;

	private String remindDoctor2;

	private String remindDoctor3;

	private String remindPatient1;

	private String remindPatient2;

	private String remindPatient3;

	public String getRemindDoctor1() {
		return remindDoctor1;
	}

	public void setRemindDoctor1(String remindDoctor1) {
		this.remindDoctor1 = remindDoctor1;
	}

	public String getRemindDoctor2() {
		return remindDoctor2;
	}

	public void setRemindDoctor2(String remindDoctor2) {
		this.remindDoctor2 = remindDoctor2;
	}

	public String getRemindDoctor3() {
		return remindDoctor3;
	}

	public void setRemindDoctor3(String remindDoctor3) {
		this.remindDoctor3 = remindDoctor3;
	}

	public String getRemindPatient1() {
		return remindPatient1;
	}

	public void setRemindPatient1(String remindPatient1) {
		this.remindPatient1 = remindPatient1;
	}

	public String getRemindPatient2() {
		return remindPatient2;
	}

	public void setRemindPatient2(String remindPatient2) {
		this.remindPatient2 = remindPatient2;
	}

	public String getRemindPatient3() {
		return remindPatient3;
	}

	public void setRemindPatient3(String remindPatient3) {
		this.remindPatient3 = remindPatient3;
	}
}
