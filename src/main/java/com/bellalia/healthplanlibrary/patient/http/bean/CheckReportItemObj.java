/*
 * Describes one check: its name and id, a list of CheckReportIndicatorsResponse entries and a list
 * of picture strings, each stored as given.
 */
package com.bellalia.healthplanlibrary.patient.http.bean;

import com.bellalia.common.http.BaseModel;

import java.util.List;

public class CheckReportItemObj extends BaseModel {

	private String					checkName;
	private String					checkupId;
	/**
	 * Both lists are returned as the stored references, so callers that change them change this
	 * object's state; either may be null.
	 */
	private List<CheckReportIndicatorsResponse>			indicators;
	private List<String>			pics;

	public void setCheckName(String checkName) {
		this.checkName = checkName;
	}

	public String getCheckName() {
		return checkName;
	}

	public void setIndicators(List<CheckReportIndicatorsResponse> indicators) {
		this.indicators = indicators;
	}

	public List<CheckReportIndicatorsResponse> getIndicators() {
		return indicators;
	}

	public List<String> getPics() {
		return pics;
	}

	public void setPics(List<String> pics) {
		this.pics = pics;
	}

	public String getCheckupId() {
		return checkupId;
	}

	public void setCheckupId(String checkupId) {
		this.checkupId = checkupId;
	}

}
