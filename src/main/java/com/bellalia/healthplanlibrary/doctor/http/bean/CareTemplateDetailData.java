/*
 * Holds the full detail of a care plan template, carried inside CareTemplateDetailResponse. It
 * covers identifiers, name and description, price, status, media paths, a DoctoreRatios list, the
 * dated schedulePlans, disease types and category. Apart from getHelpTimes, which fills in a
 * default, all members are plain accessors. Counts such as count, replyCount and helpTimes are
 * strings, while executeTime and isAdded are primitive ints that read 0 when unset.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import android.text.TextUtils;

import com.bellalia.common.http.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object succeeds only when the elements held in its lists are
 * serializable as well.
 */
public class CareTemplateDetailData extends BaseModel implements Serializable {

	private String recipeId;

	private String packId;

	private String templateId;

	private String patientId;

	private String careName;

	private String careDesc;

	/**
	 * price is a boxed Long, so it stays null when absent. Unboxing getPrice() straight into a
	 * long would then throw a NullPointerException.
	 */
	private Long price;

	/**
	 * status is an uninterpreted string, and nothing here checks its value.
	 */
	private String status;

	private String startTime;

	private String thumPath;

	private String qrCodePath;

	private String shareLinkPath;

	/**
	 * This value is kept as a string; getHelpTimes turns null or empty into "0".
	 */
	private String helpTimes;
	
	/**
	 * 包名称
	 */
	private String medicalName;

	private List<DoctoreRatios> doctoreRatios;

	/**
	 * Each CareItemList is one dated schedule entry that carries its own item list.
	 */
	private List<CareItemList> schedulePlans;
	
	/**
	 * Unlike helpTimes, count gets no default, so getCount can return null.
	 */
	private String count;
	/**
	 * 执行时间
	 */
	private int executeTime;
	/**
	 * 是否已经加入：0/1-没加入/已加入
	 */
	private int isAdded;
	
	
	/**
	 * The disease type list is stored and returned by reference, so it may be null.
	 */
	private List<CarePlanDiseaseType> diseaseTypes;
	
	private String replyCount;

	public List<CarePlanDiseaseType> getDiseaseTypes() {
		return diseaseTypes;
	}

	public void setDiseaseTypes(List<CarePlanDiseaseType> diseaseTypes) {
		this.diseaseTypes = diseaseTypes;
	}
	
	private String categoryName;
	private String categoryId;
	
	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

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

	public String getHelpTimes() {
		// A null or empty helpTimes is replaced with "0" and stored back. For example, after
		// setHelpTimes(null) the next getHelpTimes() returns "0", and the field now holds "0".
		if (TextUtils.isEmpty(helpTimes)) {
			helpTimes = "0";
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

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	/**
	 * This is the raw int, which reads 0 if it was never set.
	 */
	public int getExecuteTime() {
		return executeTime;
	}

	public void setExecuteTime(int executeTime) {
		this.executeTime = executeTime;
	}

	/**
	 * The raw flag is returned, where per the field comment 0 means not added and 1 means added.
	 * An instance that never received a value reads 0, which is the same as not added.
	 */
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
