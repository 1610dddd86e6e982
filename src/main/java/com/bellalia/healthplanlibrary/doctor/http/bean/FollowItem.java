/*
 * Holds a library follow-up template's id, its group id, its name and its status, with accessors
 * that pass values through unchanged.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseModel;

/**
 * A follow-up template in the library; status 0 未添加, 1 已添加.
 */
public class FollowItem extends BaseModel {
	private String templateId;
	private String groupId;
	private String careName;
	/**
	 * Int with no range check, and an unset status reads as 0, the same as status 0.
	 */
	private int status;

	public String getTemplateId() {
		return templateId;
	}

	public void setTemplateId(String templateId) {
		this.templateId = templateId;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getCareName() {
		return careName;
	}

	public void setCareName(String careName) {
		this.careName = careName;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
