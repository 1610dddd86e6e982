/*
 * Describes one dated entry of a care plan schedule, the element type of
 * CareTemplateDetailData.schedulePlans, with two date labels, the owning carePlanId, a sequence
 * value, an id and the Ghnr items for that entry; all members are plain getters and setters with
 * no checks or defaults.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseModel;

import java.util.List;

public class CareItemList extends BaseModel {

	/**
	 * The date labels and dateSeq are strings, so any parsing or ordering by date is left to the
	 * caller.
	 */
	private String dateSeqStr;

	private String fullDateStr;

	private String carePlanId;

	private String dateSeq;

	private String id;

	private List<Ghnr> careItems;

	public String getDateSeqStr() {
		return dateSeqStr;
	}

	public void setDateSeqStr(String dateSeqStr) {
		this.dateSeqStr = dateSeqStr;
	}

	public String getFullDateStr() {
		return fullDateStr;
	}

	public void setFullDateStr(String fullDateStr) {
		this.fullDateStr = fullDateStr;
	}

	public String getCarePlanId() {
		return carePlanId;
	}

	public void setCarePlanId(String carePlanId) {
		this.carePlanId = carePlanId;
	}

	public String getDateSeq() {
		return dateSeq;
	}

	public void setDateSeq(String dateSeq) {
		this.dateSeq = dateSeq;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public List<Ghnr> getCareItems() {
		return careItems;
	}

	/**
	 * The caller's list reference is stored as given, so a null list stays null and later changes
	 * the caller makes to that list show here.
	 */
	public void setCareItems(List<Ghnr> careItems) {
		this.careItems = careItems;
	}

}
