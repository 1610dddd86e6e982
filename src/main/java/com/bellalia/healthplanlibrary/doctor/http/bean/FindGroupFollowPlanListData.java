/*
 * Pairs a group id with a list of FindGroupFollowPlanListDataCareTemplates; the getter returns the
 * stored list itself.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseModel;
import java.util.List;

/**
 * A group's follow-up templates.
 */
public class FindGroupFollowPlanListData extends BaseModel {
	private String groupId;
	/**
	 * Null until set, as distinct from an empty list of templates.
	 */
	private List<FindGroupFollowPlanListDataCareTemplates> careTemplates;

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public List<FindGroupFollowPlanListDataCareTemplates> getCareTemplates() {
		return careTemplates;
	}

	public void setCareTemplates(List<FindGroupFollowPlanListDataCareTemplates> careTemplates) {
		this.careTemplates = careTemplates;
	}
}
