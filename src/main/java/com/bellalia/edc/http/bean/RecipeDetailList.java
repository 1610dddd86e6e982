/*
 * Holds one medicated goods item as a flat record. Its fields cover the usage text and image, the
 * dose amount, unit and days, the dosing interval and times per day, and the goods' id, name,
 * title, maker, count and specifications. It extends BaseResponse, so these fields sit beside
 * whatever that base class holds. Every getter and setter only reads or writes its own field, with
 * no checks or conversions.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;

public class RecipeDetailList extends BaseResponse{
    /**
     * This id matters only if the class goes through Java serialization; keep it fixed so earlier
     * serialized forms still read back.
     */
    private static final long serialVersionUID = 1L;

    //一般用法说明
	private String generalUsageDes;
	//用法说明
	private String usageDesp;
	
	private String imageUrl;//商品图片
	
    /**
     * A primitive int, like the other counts here, so it reads 0 when never set, and a real zero
     * cannot be told apart from a missing value.
     */
    private int doseDays;

    //用药说明，口服、外用等说明
    private String doseMothod;

    //用药量
    private int doseQuantity;

    //单位
    private String doseUnit;

    //商品id
    private String goodsId;

    //商品生产厂商
    private String goodsManufacturer;

    //商品数量
    private int goodsNumber;

    //商品包装规格
    private String goodsPackSpecification;

    //商品规格
    private String goodsSpecification;

    //商品标题
    private String goodsTitle;

    //用药的患者
    private String patients;

    //用药时间间隔
    private int periodNum;

    //一天内用药次数
    private int periodTimes;

    //用药次数单位
    private String periodUnit;

    //商品名称
    private String goodsName;
    
    /**
     * The String getters may return null when a field was never set; the int getters never do and
     * give 0 instead.
     */
    public String getGeneralUsageDes() {
		return generalUsageDes;
	}

	public void setGeneralUsageDes(String generalUsageDes) {
		this.generalUsageDes = generalUsageDes;
	}

	public String getUsageDesp() {
		return usageDesp;
	}

	public void setUsageDesp(String usageDesp) {
		this.usageDesp = usageDesp;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public int getDoseDays() {
		return doseDays;
	}

	public void setDoseDays(int doseDays) {
		this.doseDays = doseDays;
	}

	public String getDoseMothod() {
		return doseMothod;
	}

	public void setDoseMothod(String doseMothod) {
		this.doseMothod = doseMothod;
	}

	/**
	 * The amount is a whole number, so a fractional dose cannot be held here; doseUnit carries its
	 * unit.
	 */
	public int getDoseQuantity() {
		return doseQuantity;
	}

	public void setDoseQuantity(int doseQuantity) {
		this.doseQuantity = doseQuantity;
	}

	public String getDoseUnit() {
		return doseUnit;
	}

	public void setDoseUnit(String doseUnit) {
		this.doseUnit = doseUnit;
	}

	public String getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	public String getGoodsManufacturer() {
		return goodsManufacturer;
	}

	public void setGoodsManufacturer(String goodsManufacturer) {
		this.goodsManufacturer = goodsManufacturer;
	}

	/**
	 * A count of goods as an int; 0 here may mean either none or not set.
	 */
	public int getGoodsNumber() {
		return goodsNumber;
	}

	public void setGoodsNumber(int goodsNumber) {
		this.goodsNumber = goodsNumber;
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

	public String getGoodsTitle() {
		return goodsTitle;
	}

	public void setGoodsTitle(String goodsTitle) {
		this.goodsTitle = goodsTitle;
	}

	public String getPatients() {
		return patients;
	}

	public void setPatients(String patients) {
		this.patients = patients;
	}

	/**
	 * Read together with periodTimes and periodUnit, since the interval alone has no unit.
	 */
	public int getPeriodNum() {
		return periodNum;
	}

	public void setPeriodNum(int periodNum) {
		this.periodNum = periodNum;
	}

	public int getPeriodTimes() {
		return periodTimes;
	}

	public void setPeriodTimes(int periodTimes) {
		this.periodTimes = periodTimes;
	}

	public String getPeriodUnit() {
		return periodUnit;
	}

	public void setPeriodUnit(String periodUnit) {
		this.periodUnit = periodUnit;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}
}
