/*
 * Payload model of five strings: a name, careGhnrvos, and ghnrId, ghnrContent and ghnrDesc, all
 * with plain accessors and no checks.
 */
package com.bellalia.edc.http.bean;

public class CarePlanItem extends BaseModel {

	private String name;
	/**
	 * Typed as one string rather than a collection; no parsing happens in this class.
	 */
	private String careGhnrvos;
	private String ghnrId;
	private String ghnrContent;
	private String ghnrDesc;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCareGhnrvos() {
		return careGhnrvos;
	}

	public void setCareGhnrvos(String careGhnrvos) {
		this.careGhnrvos = careGhnrvos;
	}

	public String getGhnrId() {
		return ghnrId;
	}

	public void setGhnrId(String ghnrId) {
		this.ghnrId = ghnrId;
	}

	public String getGhnrContent() {
		return ghnrContent;
	}

	public void setGhnrContent(String ghnrContent) {
		this.ghnrContent = ghnrContent;
	}


	public String getGhnrDesc() {
		return ghnrDesc;
	}

	public void setGhnrDesc(String ghnrDesc) {
		this.ghnrDesc = ghnrDesc;
	}

}
