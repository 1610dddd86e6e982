package com.bellalia.healthplanlibrary.patient.http.bean;

import com.bellalia.common.http.BaseModel;
import java.util.List;

/**
 * One indicator row of a check report, with its value on each report date.
 */
public class CheckReportIndicatorsResponse extends BaseModel {
	private String itemName;
	private List<String> values;

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public List<String> getValues() {
		return values;
	}

	public void setValues(List<String> values) {
		this.values = values;
	}
}
