package com.bellalia.edc.db.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * One search text typed on the doctor-group search screen. The id is the owner plus the text, so
 * searching the same text again updates its time stamp instead of adding a row.
 */
@DatabaseTable(tableName = "doctor_group_search_history")
public class DoctorGroupSearchHistory implements Serializable {

	private static final long serialVersionUID = 1L;

	@DatabaseField(id = true)
	private String id;

	@DatabaseField
	private String ownerId;

	@DatabaseField
	private String keyword;

	@DatabaseField
	private long timeStamp;

	public DoctorGroupSearchHistory() {
	}

	public DoctorGroupSearchHistory(String ownerId, String keyword, long timeStamp) {
		this.id = ownerId + "_" + keyword;
		this.ownerId = ownerId;
		this.keyword = keyword;
		this.timeStamp = timeStamp;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public long getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(long timeStamp) {
		this.timeStamp = timeStamp;
	}
}
