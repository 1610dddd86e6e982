/*
 * Describes one pack of a group through its id, name, owning group id, the care template id it
 * refers to, its price and how many doctors it has.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseModel;

/**
 * A plan (pack) of a group: price in fen.
 */
public class QueryPack extends BaseModel {
	private String id;
	private String name;
	private String groupId;
	private String careTemplateId;
	/**
	 * Whole fen in a long, so 1990 means 19.90 yuan; divide by 100 to show yuan.
	 */
	private long price;
	/**
	 * Unlike the price, the doctor count is text and must be parsed before any arithmetic.
	 */
	private String doctorCount;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getCareTemplateId() {
		return careTemplateId;
	}

	public void setCareTemplateId(String careTemplateId) {
		this.careTemplateId = careTemplateId;
	}

	public long getPrice() {
		return price;
	}

	public void setPrice(long price) {
		this.price = price;
	}

	public String getDoctorCount() {
		return doctorCount;
	}

	public void setDoctorCount(String doctorCount) {
		this.doctorCount = doctorCount;
	}
}
