/*
 * Data holder for one to-do item of a plan. It keeps an id, a numeric type code, a reference id, a
 * title, tips and a send time as text, plus three GhnrItem slots. The nested ChecksItem models a
 * check entry with its image addresses and result text. No method computes anything: each value
 * passes straight through its getter and setter.
 */
package com.bellalia.healthplanlibrary.patient.http.bean;

import com.bellalia.common.http.BaseModel;
import java.util.List;

/**
 * A to-do item of a plan (type 10 检查, 20 量表, 30 问卷 ...) and the item it points to.
 */
public class PatientUnfinishedData extends BaseModel {
	private String id;
	/**
	 * Type code as an int, so it reads 0 until it is set.
	 */
	private int type;
	private String refId;
	private String title;
	private String tips;
	private String fullSendTime;
	/**
	 * The three slots are independent fields of the same type, and each getter returns null for a
	 * slot that was never set.
	 */
	private GhnrItem checkItem;
	private GhnrItem lifeScaleItem;
	private GhnrItem surveyItem;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getRefId() {
		return refId;
	}

	public void setRefId(String refId) {
		this.refId = refId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTips() {
		return tips;
	}

	public void setTips(String tips) {
		this.tips = tips;
	}

	public String getFullSendTime() {
		return fullSendTime;
	}

	public void setFullSendTime(String fullSendTime) {
		this.fullSendTime = fullSendTime;
	}

	public GhnrItem getCheckItem() {
		return checkItem;
	}

	public void setCheckItem(GhnrItem checkItem) {
		this.checkItem = checkItem;
	}

	public GhnrItem getLifeScaleItem() {
		return lifeScaleItem;
	}

	public void setLifeScaleItem(GhnrItem lifeScaleItem) {
		this.lifeScaleItem = lifeScaleItem;
	}

	public GhnrItem getSurveyItem() {
		return surveyItem;
	}

	public void setSurveyItem(GhnrItem surveyItem) {
		this.surveyItem = surveyItem;
	}

	/**
	 * Check entry with an id, a name, a list of image addresses and results text. The setter
	 * stores the images list by reference, and the getter hands back that same reference.
	 */
	public static class ChecksItem extends BaseModel {
		private String checkItemId;
		private String name;
		private List<String> images;
		private String results;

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

		public List<String> getImages() {
			return images;
		}

		public void setImages(List<String> images) {
			this.images = images;
		}

		public String getResults() {
			return results;
		}

		public void setResults(String results) {
			this.results = results;
		}

	}
}
