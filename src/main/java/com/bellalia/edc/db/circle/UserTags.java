/*
 * Plain entity for one row of the USER_TAGS table: id is the auto-increment key, and userId and
 * tagName are the two text columns that UserTagsDao reads and writes.
 */
package com.bellalia.edc.db.circle;

import java.io.Serializable;

/**
 * A tag put on a user, kept in the local circle database.
 */
public class UserTags implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until the row is inserted, then the DAO fills it with the new row id.
	 */
	private Long id;
	private String userId;
	private String tagName;

	public UserTags() {
	}

	public UserTags(Long id, String userId, String tagName) {
		this.id = id;
		this.userId = userId;
		this.tagName = tagName;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getTagName() {
		return tagName;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}
}
