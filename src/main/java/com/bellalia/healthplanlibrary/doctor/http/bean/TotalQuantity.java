/*
 * A drug's total quantity as an int with its unit and a day figure. The days value is text while
 * the quantity is a number, and the quantity reads 0 when unset.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseModel;

/**
 * Total amount of a drug in a plan.
 */
public class TotalQuantity extends BaseModel {
	private int quantity;
	private String unit;
	private String days;

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getDays() {
		return days;
	}

	public void setDays(String days) {
		this.days = days;
	}
}
