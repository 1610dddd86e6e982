/*
 * Holds one dated group of care entries: identifier and date strings alongside a list of Ghnr
 * items, all stored as given with no parsing or validation.
 */
package com.bellalia.healthplanlibrary.patient.http.bean;

import com.bellalia.common.http.BaseModel;

import java.util.List;

public class CareItemList extends BaseModel{

	private String fullDateStr;
	private String carePlanId;
	/**
	 * dateSeq and dateSeqStr are independent String fields; setting one never updates the other.
	 */
	private String dateSeq;
	private String id;
	private String dateSeqStr;

	/**
	 * Stays null until setCareItems is called, and the getter returns the stored list itself, so
	 * changes made through it affect this object.
	 */
	private List<Ghnr> careItems;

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

	public void setCareItems(List<Ghnr> careItems) {
		this.careItems = careItems;
	}

	public String getDateSeqStr() {
		return dateSeqStr;
	}

	public void setDateSeqStr(String dateSeqStr) {
		this.dateSeqStr = dateSeqStr;
	}

}
