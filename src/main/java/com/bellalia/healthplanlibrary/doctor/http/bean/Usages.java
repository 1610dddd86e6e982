/*
 * Holds one drug usage entirely as text fields.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseModel;

/**
 * A drug's usage in a plan: who takes it, how, how often (periodNum periodUnit times), how much.
 */
public class Usages extends BaseModel {
	private String patients;
	private String method;
	/**
	 * Every field is text, even counts such as periodNum, times and quantity, so arithmetic needs
	 * parsing. With periodNum "1", periodUnit day and times "3", the drug is taken three times
	 * every one day.
	 */
	private String periodNum;
	private String periodUnit;
	/**
	 * unitText sits beside periodUnit and unit, and nothing here ties it to either one.
	 */
	private String unitText;
	private String times;
	private String quantity;
	private String unit;
	/**
	 * remarks is free text with no length or format check.
	 */
	private String remarks;

	public String getPatients() {
		return patients;
	}

	public void setPatients(String patients) {
		this.patients = patients;
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public String getPeriodNum() {
		return periodNum;
	}

	public void setPeriodNum(String periodNum) {
		this.periodNum = periodNum;
	}

	public String getPeriodUnit() {
		return periodUnit;
	}

	public void setPeriodUnit(String periodUnit) {
		this.periodUnit = periodUnit;
	}

	public String getUnitText() {
		return unitText;
	}

	public void setUnitText(String unitText) {
		this.unitText = unitText;
	}

	public String getTimes() {
		return times;
	}

	public void setTimes(String times) {
		this.times = times;
	}

	public String getQuantity() {
		return quantity;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
}
