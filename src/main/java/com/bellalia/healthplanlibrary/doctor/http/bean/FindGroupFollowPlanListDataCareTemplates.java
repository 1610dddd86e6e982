/*
 * Holds one care template entry in a group follow-up plan listing: description, display name,
 * template id, category name, a status and an issue link, each kept as a plain string with its own
 * getter and setter.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseResponse;

public class FindGroupFollowPlanListDataCareTemplates extends BaseResponse{
	private String careDesc;
	private String careName;
	private String templateId;
	private String categoryName;
	/**
	 * Status is stored as text rather than a number, so compare it as a string; like every field
	 * here it is null until its setter runs.
	 */
	private String status;
	private String issueUrl;
	
	public String getCareDesc() {
		return careDesc;
	}
	public void setCareDesc(String careDesc) {
		this.careDesc = careDesc;
	}
	public String getCareName() {
		return careName;
	}
	public void setCareName(String careName) {
		this.careName = careName;
	}
	public String getTemplateId() {
		return templateId;
	}
	public void setTemplateId(String templateId) {
		this.templateId = templateId;
	}
	public String getCategoryName() {
		return categoryName;
	}
	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getIssueUrl() {
		return issueUrl;
	}
	public void setIssueUrl(String issueUrl) {
		this.issueUrl = issueUrl;
	}
}
