/*
 * Describes one drug on a recipe. It holds the goods' id, title, count, maker, package and unit
 * specification, a general usage text and a picture. It also holds the chosen usage, covering who
 * takes it, how, how much, and its rhythm and length in days.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseModel;

/**
 * One drug line of a recipe (medicine suggestion).
 */
public class RecipeDetailList extends BaseModel {
	private String goodsId;
	private String goodsTitle;
	/**
	 * goodsNumber is an int and reads 0 when never set.
	 */
	private int goodsNumber;
	private String goodsManufacturer;
	private String goodsPackSpecification;
	private String goodsSpecification;
	/**
	 * generalUsageDes and usageDesp are separate free texts, and nothing here keeps them in step
	 * with the dose fields below.
	 */
	private String generalUsageDes;
	private String imageUrl;
	private String usageDesp;
	private String patients;
	private String doseMothod;
	/**
	 * The dose amount is text with its unit held apart in doseUnit, so written or fractional
	 * amounts pass through unchanged.
	 */
	private String doseQuantity;
	private String doseUnit;
	/**
	 * doseDays, periodNum and periodTimes are ints while periodUnit is text. Read as periodTimes
	 * doses every periodNum periodUnit, periodNum 1, periodUnit day and periodTimes 3 is three
	 * doses a day, kept up for doseDays days.
	 */
	private int doseDays;
	/**
	 * Usages keeps periodNum as text while this class keeps it as an int, so copying between the
	 * two needs a conversion.
	 */
	private int periodNum;
	private String periodUnit;
	private int periodTimes;

	public String getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	public String getGoodsTitle() {
		return goodsTitle;
	}

	public void setGoodsTitle(String goodsTitle) {
		this.goodsTitle = goodsTitle;
	}

	public int getGoodsNumber() {
		return goodsNumber;
	}

	public void setGoodsNumber(int goodsNumber) {
		this.goodsNumber = goodsNumber;
	}

	public String getGoodsManufacturer() {
		return goodsManufacturer;
	}

	public void setGoodsManufacturer(String goodsManufacturer) {
		this.goodsManufacturer = goodsManufacturer;
	}

	public String getGoodsPackSpecification() {
		return goodsPackSpecification;
	}

	public void setGoodsPackSpecification(String goodsPackSpecification) {
		this.goodsPackSpecification = goodsPackSpecification;
	}

	public String getGoodsSpecification() {
		return goodsSpecification;
	}

	public void setGoodsSpecification(String goodsSpecification) {
		this.goodsSpecification = goodsSpecification;
	}

	public String getGeneralUsageDes() {
		return generalUsageDes;
	}

	public void setGeneralUsageDes(String generalUsageDes) {
		this.generalUsageDes = generalUsageDes;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getUsageDesp() {
		return usageDesp;
	}

	public void setUsageDesp(String usageDesp) {
		this.usageDesp = usageDesp;
	}

	public String getPatients() {
		return patients;
	}

	public void setPatients(String patients) {
		this.patients = patients;
	}

	public String getDoseMothod() {
		return doseMothod;
	}

	public void setDoseMothod(String doseMothod) {
		this.doseMothod = doseMothod;
	}

	public String getDoseQuantity() {
		return doseQuantity;
	}

	public void setDoseQuantity(String doseQuantity) {
		this.doseQuantity = doseQuantity;
	}

	public String getDoseUnit() {
		return doseUnit;
	}

	public void setDoseUnit(String doseUnit) {
		this.doseUnit = doseUnit;
	}

	public int getDoseDays() {
		return doseDays;
	}

	public void setDoseDays(int doseDays) {
		this.doseDays = doseDays;
	}

	public int getPeriodNum() {
		return periodNum;
	}

	public void setPeriodNum(int periodNum) {
		this.periodNum = periodNum;
	}

	public String getPeriodUnit() {
		return periodUnit;
	}

	public void setPeriodUnit(String periodUnit) {
		this.periodUnit = periodUnit;
	}

	public int getPeriodTimes() {
		return periodTimes;
	}

	public void setPeriodTimes(int periodTimes) {
		this.periodTimes = periodTimes;
	}
}
