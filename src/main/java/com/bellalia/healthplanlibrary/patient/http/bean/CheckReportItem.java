/*
 * Carries a report as two lists: date strings for the column heads and one row object per check.
 * Both are returned as stored, and either may be null.
 */
package com.bellalia.healthplanlibrary.patient.http.bean;

import com.bellalia.common.http.BaseModel;
import java.util.List;

/**
 * Report dates (column heads) and one CheckReportItemObj per check.
 */
public class CheckReportItem extends BaseModel {
	private List<String> date;
	private List<CheckReportItemObj> table;

	public List<String> getDate() {
		return date;
	}

	public void setDate(List<String> date) {
		this.date = date;
	}

	public List<CheckReportItemObj> getTable() {
		return table;
	}

	public void setTable(List<CheckReportItemObj> table) {
		this.table = table;
	}
}
