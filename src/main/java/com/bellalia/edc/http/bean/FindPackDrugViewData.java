/*
 * Describes one packaged drug for display, following the JSON sample above: names, image,
 * manufacturer, goods id, specifications, usage, total quantity, reminder, detailed usage text and
 * a date sequence. Each field is private with a plain getter and setter that store values
 * unchecked, and FindPackDrugViewResponse carries a list of these.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.healthplanlibrary.doctor.http.bean.TotalQuantity;
import com.bellalia.healthplanlibrary.patient.http.bean.Usages;

//"generalName": "通用名称",
//"imageUrl": "药品图片",
//"title": "药品名称",
//"goodsId": "爱德健-商品ID",
//"packSpecification": 包药规格(通用名称+商品规格),
//"specification": "生产厂家+商品规格",
//"usage": {
//"name": "用法",
//"value": "每次3粒 每日1-3次"
//},
//"totalQuantity": {
//"name": "总处方量",
//"value": "4小盒"
//},
//"manufacturer": "生产厂家",
//"generalUsageDes": "详细信息",
//"reminder": {
//"serialNumber": "1",
//"name": "提醒",
//"value": "每日三餐时各吃一片，每袋可用于7天，共四袋"
//},
//"dateSeq": "1,2,3,4", // 时间规则
public class FindPackDrugViewData extends BaseModel {

    /**
     * position is not part of the sample payload; the class only stores it, and as an int it reads
     * 0 until setPosition is called.
     */
    private int position;

    private String generalName;

    private String imageUrl;

    private String manufacturer;

    private String goodsId;

    private String packSpecification;

    /**
     * Reminder is not imported, so it resolves to a class of this same package, while
     * TotalQuantity and Usages come from the health-plan libraries.
     */
    private Reminder reminder;

    /**
     * Kept as the raw comma-separated string from the sample, such as "1,2,3,4"; nothing here
     * splits or parses it.
     */
    private String dateSeq;

    private String title;

    private TotalQuantity totalQuantity;

    /**
     * The sample key is usage, matching this field name, and its value is an object with name and
     * value, typed here as Usages.
     */
    private Usages usage;

    private String specification;

    /**
     * Holds the detailed information text, separate from the short value inside usage.
     */
    private String generalUsageDes;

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

    public String getGeneralUsageDes() {
        return generalUsageDes;
    }

    public void setGeneralUsageDes(String generalUsageDes) {
        this.generalUsageDes = generalUsageDes;
    }
}
