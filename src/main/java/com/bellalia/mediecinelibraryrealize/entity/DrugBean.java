/*
 * Plain Serializable holder of one order medicine, with a getter and setter per field. It stores
 * values as given and computes nothing, so any totals or text built from dose, period or price are
 * made by its users.
 */
package com.bellalia.mediecinelibraryrealize.entity;

import java.io.Serializable;

/**
 * A medicine of a sales order (or its log): the goods shown, how many (goodsNumber), and the usage
 * the doctor gave (dose and period).
 */
public class DrugBean implements Serializable {
    /**
     * The goods fields describe the product itself: id, title, image, specification, pack
     * specification, manufacturer and pack unit.
     */
    private String goodsId;
    private String goodsTitle;
    private String goodsImageUrl;
    private String goodsSpecification;
    private String goodsPackSpecification;
    private String goodsManufacturer;
    private String goodsPackUnit;
    /**
     * A primitive int, so an absent count reads as 0, not null.
     */
    private int goodsNumber;
    /**
     * formText, generalUsageDes, indicationsText and manual are free texts about the medicine.
     */
    private String formText;
    private String generalUsageDes;
    private String indicationsText;
    private String manual;
    /**
     * A second number, typed as text, apart from goodsNumber; the two are not tied together here.
     */
    private String number;
    /**
     * Among the dose fields only days is an int, while method, quantity and unit are strings, so a
     * quantity like "0.5" survives as written.
     */
    private int doseDays;
    private String doseMothod;
    private String doseQuantity;
    private String doseUnit;
    /**
     * The period is split into two ints and a unit string, and nothing here joins them into one
     * phrase.
     */
    private int periodNum;
    private int periodTimes;
    private String periodUnit;
    /**
     * The price is a double, so sums of many prices can pick up binary rounding.
     */
    private double price;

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

    public String getGoodsImageUrl() {
        return goodsImageUrl;
    }

    public void setGoodsImageUrl(String goodsImageUrl) {
        this.goodsImageUrl = goodsImageUrl;
    }

    public String getGoodsSpecification() {
        return goodsSpecification;
    }

    public void setGoodsSpecification(String goodsSpecification) {
        this.goodsSpecification = goodsSpecification;
    }

    public String getGoodsPackSpecification() {
        return goodsPackSpecification;
    }

    public void setGoodsPackSpecification(String goodsPackSpecification) {
        this.goodsPackSpecification = goodsPackSpecification;
    }

    public String getGoodsManufacturer() {
        return goodsManufacturer;
    }

    public void setGoodsManufacturer(String goodsManufacturer) {
        this.goodsManufacturer = goodsManufacturer;
    }

    public String getGoodsPackUnit() {
        return goodsPackUnit;
    }

    public void setGoodsPackUnit(String goodsPackUnit) {
        this.goodsPackUnit = goodsPackUnit;
    }

    public int getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public String getFormText() {
        return formText;
    }

    public void setFormText(String formText) {
        this.formText = formText;
    }

    public String getGeneralUsageDes() {
        return generalUsageDes;
    }

    public void setGeneralUsageDes(String generalUsageDes) {
        this.generalUsageDes = generalUsageDes;
    }

    public String getIndicationsText() {
        return indicationsText;
    }

    public void setIndicationsText(String indicationsText) {
        this.indicationsText = indicationsText;
    }

    public String getManual() {
        return manual;
    }

    public void setManual(String manual) {
        this.manual = manual;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getDoseDays() {
        return doseDays;
    }

    public void setDoseDays(int doseDays) {
        this.doseDays = doseDays;
    }

    /**
     * The spelling doseMothod is part of the getter and setter names, so renaming it changes the
     * property name that name-based mapping uses.
     */
    public String getDoseMothod() {
        return doseMothod;
    }

    public void setDoseMothod(String doseMothod) {
        this.doseMothod = doseMothod;
    }

    /**
     * Returns the quantity text unparsed, and it may be null.
     */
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

    /**
     * No currency or rounding is applied.
     */
    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
