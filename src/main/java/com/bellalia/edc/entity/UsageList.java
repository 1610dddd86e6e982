/*
 * Serializable holder with the same field names as Usage except unitText, but quantity is text
 * while times and unit are int codes. Because the types differ, values cannot be copied field for
 * field between the two classes without conversion.
 */
package com.bellalia.edc.entity;

import java.io.Serializable;

public class UsageList implements Serializable{


	/**
	 * Stream version for Java serialization; altering it breaks reading objects serialized
	 * earlier.
	 */
	private static final long serialVersionUID = 1L;
	/*
	 * 用法
	 */
	public String method;
	/*
	 * 自用所需
	 */
	public String patients;
	/*
	 * 每次用量数
	 */
	public int periodNum;
	/*
	 * 每次用量
	 */
	public String quantity;
	/**
	 * An int here, so an unset frequency reads as 0 rather than null.
	 */
	public int times;// 频率编号
 	public String periodTime;
 	public int unit;// 单位编号


	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public int getTimes() {
		return times;
	}

	public void setTimes(int times) {
		this.times = times;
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

	public int getPeriodNum() {
		return periodNum;
	}

	public void setPeriodNum(int periodNum) {
		this.periodNum = periodNum;
	}

	public String getPeriodTime() {
		return periodTime;
	}

	public void setPeriodTime(String periodTime) {
		this.periodTime = periodTime;
	}

	public int getUnit() {
		return unit;
	}

	public void setUnit(int unit) {
		this.unit = unit;
	}

	
}
