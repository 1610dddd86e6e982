/*
 * Holds one check's ids, name, the ids of indicators it concerns, its result text and image list;
 * accessors store and return values as given, lists included without copying.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseModel;
import java.util.List;

/**
 * One check of a check item: its name, concerned indicators, results and images.
 */
public class ChecksItem extends BaseModel {
	private String id;
	/**
	 * Id of the check item this check belongs to, separate from this check's own id.
	 */
	private String checkItemId;
	private String name;
	/**
	 * Holds plain String ids rather than indicator objects; null until set.
	 */
	private List<String> concernedItemIds;
	private String results;
	private List<String> images;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCheckItemId() {
		return checkItemId;
	}

	public void setCheckItemId(String checkItemId) {
		this.checkItemId = checkItemId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<String> getConcernedItemIds() {
		return concernedItemIds;
	}

	public void setConcernedItemIds(List<String> concernedItemIds) {
		this.concernedItemIds = concernedItemIds;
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
