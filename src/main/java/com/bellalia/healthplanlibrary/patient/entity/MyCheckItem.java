/*
 * Holds one check result: its own id, the id of the bill it belongs to, its name, the result text
 * and picture addresses, all set and read through plain accessors.
 */
package com.bellalia.healthplanlibrary.patient.entity;

import com.bellalia.common.http.BaseModel;
import java.util.List;

/**
 * One check of a check bill.
 */
public class MyCheckItem extends BaseModel {
	private String checkItemId;
	private String checkupId;
	private String name;
	private String results;
	/**
	 * May be null when never set, because the getter returns the field as stored and creates no
	 * empty list.
	 */
	private List<String> images;

	public String getCheckItemId() {
		return checkItemId;
	}

	public void setCheckItemId(String checkItemId) {
		this.checkItemId = checkItemId;
	}

	public String getCheckupId() {
		return checkupId;
	}

	public void setCheckupId(String checkupId) {
		this.checkupId = checkupId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getResults() {
		return results;
	}

	public void setResults(String results) {
		this.results = results;
	}

	public List<String> getImages() {
		return images;
	}

	public void setImages(List<String> images) {
		this.images = images;
	}
}
