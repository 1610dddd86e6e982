/*
 * Holds one usage entry, as listed in Suggestlist's usage list: patients, dose, frequency, period
 * and method. Dose and frequency are kept as Strings, and most accessors are plain pass-throughs.
 */
package com.bellalia.healthplanlibrary.patient.http.bean;

import android.text.TextUtils;

import com.bellalia.common.http.BaseModel;

public class Usages extends BaseModel{

	private String patients;
	private String quantity;// 剂量
	private String times;// 频率
	private Period period;
	private String method;

	public String getMethod() {
		// A null or empty method is stored back as "", so this getter never returns null and
		// callers can append it directly.
		if(TextUtils.isEmpty(method)){
			method = "";
		}
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public String getPatients() {
		return patients;
	}

	public void setPatients(String patients) {
		this.patients = patients;
	}

	public String getQuantity() {
		return quantity;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public String getTimes() {
		return times;
	}

	public void setTimes(String times) {
		this.times = times;
	}

	public Period getPeriod() {
		return period;
	}

	public void setPeriod(Period period) {
		this.period = period;
	}
}
