/*
 * Groups care items by day: date names the day and careGhnrs lists that day's Ghnr entries.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseModel;
import java.util.List;

/**
 * The care items of one day of an order.
 */
public class CareOrderGroups extends BaseModel {
	/**
	 * Date is text; no format is enforced.
	 */
	private String date;
	private List<Ghnr> careGhnrs;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public List<Ghnr> getCareGhnrs() {
		return careGhnrs;
	}

	public void setCareGhnrs(List<Ghnr> careGhnrs) {
		this.careGhnrs = careGhnrs;
	}
}
