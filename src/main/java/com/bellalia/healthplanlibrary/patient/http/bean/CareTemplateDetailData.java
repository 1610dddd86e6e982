/*
 * Carries the details of one care template: descriptive strings, a nullable Long price, a list of
 * CareItemList schedule groups and a list of DoctoreRatios. Every value is stored and returned as
 * given; nothing is derived, converted or checked. Number-like values such as count and helpTimes
 * are kept as Strings, so callers must parse them themselves.
 */
package com.bellalia.healthplanlibrary.patient.http.bean;

import com.bellalia.common.http.BaseModel;

import java.util.List;

public class CareTemplateDetailData extends BaseModel{

	/**
	 * Each CareItemList in this list carries its own Ghnr entries, so this field is the way into
	 * the nested schedule data.
	 */
	private List<CareItemList>	schedulePlans;
	private String templateId;
	private String careDesc;

	private String careName;
	private String edcDeviceId;
	/**
	 * Boxed Long, so an absent price stays null rather than 0; unboxing it while null throws
	 * NullPointerException.
	 */
	private Long price;
	private String status;
	private String patientId;
	private String startTime;
	/**
	 * Kept as a String; callers that need a number must parse it and handle null or non-numeric
	 * text.
	 */
	private String count;
	private String medicalName;

	/**
	 * Unlike the other fields this one is public with no accessor pair, and as a primitive int it
	 * reads 0 when never assigned.
	 */
	public int replyCount;
	private String recipeId;
	private String qrCodePath;
	private String thumPath;


	private String shareLinkPath;
	private String helpTimes;

	private List<DoctoreRatios> doctoreRatios;

	public String getEdcDeviceId() {
		return edcDeviceId;
	}

	public void setEdcDeviceId(String edcDeviceId) {
		this.edcDeviceId = edcDeviceId;
	}
	public String getRecipeId() {
		return recipeId;
	}

	public void setRecipeId(String recipeId) {
		this.recipeId = recipeId;
	}
	public String getMedicalName() {
		return medicalName;
	}

	public void setMedicalName(String medicalName) {
		this.medicalName = medicalName;
	}
	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public String getPatientId() {
		return patientId;
	}

	public void setPatientId(String patientId) {
		this.patientId = patientId;
	}

	public String getCareDesc() {
		return careDesc;
	}

	public void setCareDesc(String careDesc) {
		this.careDesc = careDesc;
	}

	public String getCareName() {
		return careName;
	}

	public void setCareName(String careName) {
		this.careName = careName;
	}

	public Long getPrice() {
		return price;
	}

	public void setPrice(Long price) {
		this.price = price;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getTemplateId() {
		return templateId;
	}

	public void setTemplateId(String templateId) {
		this.templateId = templateId;
	}

	public String getQrCodePath() {
		return qrCodePath;
	}

	public void setQrCodePath(String qrCodePath) {
		this.qrCodePath = qrCodePath;
	}

	public String getShareLinkPath() {
		return shareLinkPath;
	}

	public void setShareLinkPath(String shareLinkPath) {
		this.shareLinkPath = shareLinkPath;
	}

	public String getThumPath() {
		return thumPath;
	}

	public void setThumPath(String thumPath) {
		this.thumPath = thumPath;
	}

	public String getHelpTimes() {
		return helpTimes;
	}

	public void setHelpTimes(String helpTimes) {
		this.helpTimes = helpTimes;
	}
	public List<CareItemList> getSchedulePlans() {
		return schedulePlans;
	}

	public void setSchedulePlans(List<CareItemList> schedulePlans) {
		this.schedulePlans = schedulePlans;
	}

	public List<DoctoreRatios> getDoctoreRatios() {
		return doctoreRatios;
	}

	public void setDoctoreRatios(List<DoctoreRatios> doctoreRatios) {
		this.doctoreRatios = doctoreRatios;
	}

}
