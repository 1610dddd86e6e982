/*
 * One element of CareTemplateDetailData's schedulePlans list. It holds two date strings, a
 * dateSeq, a carePlanId, its own id and a list of Ghnr items.
 */
package com.bellalia.edc.http.bean;

import java.util.List;

public class CareItemList extends BaseModel {

	private String dateSeqStr;
	private String fullDateStr;
	private String carePlanId;
	/**
	 * Text, and independent of dateSeqStr; nothing here derives one from the other.
	 */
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

	/**
	 * Returns the stored list reference, not a copy.
	 */
	public List<Ghnr> getCareItems() {
		return careItems;
	}

	public void setCareItems(List<Ghnr> careItems) {
		this.careItems = careItems;
	}

	
}
