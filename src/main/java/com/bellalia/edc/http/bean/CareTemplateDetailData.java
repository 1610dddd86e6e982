/*
 * Payload model gathering template, patient, recipe and pack ids, several text fields, a boxed
 * price, two int values, a list of CareItemList schedule entries and a list of DoctoreRatios.
 * Every accessor except getHelpTimes only reads or writes its field. getHelpTimes substitutes a
 * default and writes "0" back into the field when the value is null or empty.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.healthplanlibrary.doctor.http.bean.DoctoreRatios;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * BaseModel already implements Serializable, so the extra implements clause changes nothing.
 */
public class CareTemplateDetailData extends BaseModel implements
		Serializable {

	private String careDesc;
	private String careName;
	/**
	 * A boxed Long, so it can be null, and unboxing a null price into a long throws
	 * NullPointerException.
	 */
	private Long price;
	private String status;
	private String templateId;
	private String patientId;
	private String qrCodePath;
	private String shareLinkPath;
	private String recipeId;
	private String startTime;
	/**
	 * Each element is one dated CareItemList entry with its own list of Ghnr items.
	 */
	private List<CareItemList> schedulePlans;
	private List<DoctoreRatios> doctoreRatios;
    private String thumPath;
    private String helpTimes;
	private String medicalName; //药品名 | 所属医院
	/**
	 * An int, so an absent value reads as 0.
	 */
	private int isAdded;
	private String count; //康复保期间追加次数
	private int executeTime; //康复天数
	private String packId;
	/**
	 * A count kept as text, like count and helpTimes.
	 */
	private String replyCount;


    public String getRecipeId() {
		return recipeId;
	}

	public void setRecipeId(String recipeId) {
		this.recipeId = recipeId;
	}

	public String getPackId() {
		return packId;
	}

	public void setPackId(String packId) {
		this.packId = packId;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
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

	/**
	 * Returns the boxed value as stored, including null.
	 */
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

	public String getTemplateId() {
		return templateId;
	}

	public void setTemplateId(String templateId) {
		this.templateId = templateId;
	}

	public String getPatientId() {
		return patientId;
	}

	public void setPatientId(String patientId) {
		this.patientId = patientId;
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

	/**
	 * Returns the stored list reference, so edits the caller makes change this object's list.
	 */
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

    public String getThumPath() {
		return thumPath;
	}

	public void setThumPath(String thumPath) {
		this.thumPath = thumPath;
	}

    /**
     * A null or empty helpTimes becomes "0" and is saved back, so a later setHelpTimes(null) is
     * undone on the next read. For example, null gives "0" and "3" stays "3".
     */
    public String getHelpTimes() {
		if (TextUtils.isEmpty(helpTimes)) {
			helpTimes ="0";
		}
		return helpTimes;
	}

    public void setHelpTimes(String helpTimes) {
		this.helpTimes = helpTimes;
	}


	public String getMedicalName() {
		return medicalName;
	}

	public void setMedicalName(String medicalName) {
		this.medicalName = medicalName;
	}

	/**
	 * Returns null when unset; unlike getHelpTimes, it supplies no default.
	 */
	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public int getExecuteTime() {
		return executeTime;
	}

	public void setExecuteTime(int executeTime) {
		this.executeTime = executeTime;
	}

	public int getIsAdded() {
		return isAdded;
	}

	public void setIsAdded(int isAdded) {
		this.isAdded = isAdded;
	}

	public String getReplyCount() {
		return replyCount;
	}

	public void setReplyCount(String replyCount) {
		this.replyCount = replyCount;
	}
}
