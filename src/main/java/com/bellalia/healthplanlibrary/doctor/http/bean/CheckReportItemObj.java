/*
 * Holds one check report entry, made up of its checkupId, checkName, a list of
 * CheckReportIndicatorsResponse indicators and a list of picture strings, all behind plain
 * accessors.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseModel;

import java.util.List;

public class CheckReportItemObj extends BaseModel {

	private String checkupId;
	
	private String checkName;

	public void setCheckName(String checkName) {
		this.checkName = checkName;
	}

	public String getCheckName() {
		return checkName;
	}

	/**
	 * Even though the parameter has a different name, the setter assigns the indicators field
	 * directly and keeps the caller's list reference.
	 */
	public void setIndicators(
			List<CheckReportIndicatorsResponse> indicatorsResponses) {
		this.indicators = indicatorsResponses;
	}

	public List<CheckReportIndicatorsResponse> getIndicators() {
		return indicators;
	}

	/**
	 * The field is declared after its accessors, and its position has no effect on behavior.
	 */
	private List<CheckReportIndicatorsResponse> indicators;
	
	private List<String> pics;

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
