/*
 * Holds a library plan template's id, group id, name, price and status; accessors pass each value
 * through unchanged.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseModel;

/**
 * A plan template in the library; price in fen, status 0 未添加, 1 已添加.
 */
public class FollowTemplate extends BaseModel {
	private String templateId;
	private String groupId;
	private String careName;
	/**
	 * Text, so 1999 fen means 19.99 yuan, and any arithmetic needs parsing first.
	 */
	private String price;
	/**
	 * An unset status reads as 0, the same as status 0.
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

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
