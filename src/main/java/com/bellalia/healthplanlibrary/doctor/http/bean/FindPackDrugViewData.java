/*
 * Describes one drug in a medication pack view: naming, image, product id, maker, packaging,
 * title, specification and usage text, plus nested reminder, total-quantity and usage objects. The
 * accessors only store and return values; no field is checked or derived, and each getter hands
 * back the same reference that was set.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseModel;

public class FindPackDrugViewData extends BaseModel{
	/** 位置 **/
	private int position;
	/** 药物通用名称 **/
	private String generalName;
	/** 药物图片URL **/
	private String  imageUrl;
	/** 药物商品ID **/
	private String goodsId;
	/** 药物提醒 **/
	private Reminder reminder;
	/** 药物商品ID下的信息分组 **/
	private String dateSeq;
	/** 药品生产商 **/
	private String manufacturer;
	/** 包装规格 **/
	private String packSpecification;
	/** 药品标题  **/
	private String title;
	/** 药品总剂量 **/
	private TotalQuantity totalQuantity;
	/** 药品用法 **/
	private Usages usage;
	/** 药品规格 **/
	private String specification;
	/** 药品通用用法描述 **/
	private String generalUsageDes;
	
	/**
	 * Position is a primitive int, so a bean whose position was never set reports 0 rather than
	 * null, and that cannot be told apart from an explicit 0.
	 */
	public int getPosition() {
		return position;
	}
	public void setPosition(int position) {
		this.position = position;
	}
	public String getGeneralName() {
		return generalName;
	}
	public void setGeneralName(String generalName) {
		this.generalName = generalName;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public String getManufacturer() {
		return manufacturer;
	}
	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}
	public String getGoodsId() {
		return goodsId;
	}
	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}
	public String getPackSpecification() {
		return packSpecification;
	}
	public void setPackSpecification(String packSpecification) {
		this.packSpecification = packSpecification;
	}
	/**
	 * Returns the same Reminder instance that was set, so changes made through it also show up in
	 * this bean.
	 */
	public Reminder getReminder() {
		return reminder;
	}
	public void setReminder(Reminder reminder) {
		this.reminder = reminder;
	}
	public String getDateSeq() {
		return dateSeq;
	}
	public void setDateSeq(String dateSeq) {
		this.dateSeq = dateSeq;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public TotalQuantity getTotalQuantity() {
		return totalQuantity;
	}
	public void setTotalQuantity(TotalQuantity totalQuantity) {
		this.totalQuantity = totalQuantity;
	}
	/**
	 * Under JavaBeans naming this getter and setter define a property called usage that holds a
	 * Usages object.
	 */
	public Usages getUsage() {
		return usage;
	}
	public void setUsage(Usages usage) {
		this.usage = usage;
	}
	public String getSpecification() {
		return specification;
	}
	public void setSpecification(String specification) {
		this.specification = specification;
	}
	/**
	 * generalUsageDes is free text kept apart from the structured usage object; setting one does
	 * not update the other.
	 */
	public String getGeneralUsageDes() {
		return generalUsageDes;
	}
	public void setGeneralUsageDes(String generalUsageDes) {
		this.generalUsageDes = generalUsageDes;
	}
}
