/*
 * Holds one drug's usage choice as String fields, each with a getter and setter pair, so it can be
 * mapped to and from JSON by property and passed between screens as Serializable. Every value is
 * text, including counts such as times, days, quantity and number. Callers must parse any numbers
 * themselves and handle empty or non-numeric text. A field that was never set stays null.
 */
package com.bellalia.common.bean;

import java.io.Serializable;

/**
 * How a drug is taken (dose, times, days, ...) as chosen in the usage dialogs; passed between
 * screens as JSON.
 */
public class DrugResult implements Serializable {
    /**
     * Fixed at 1, so adding a field does not by itself stop older serialized forms from being
     * read; the missing fields come back null.
     */
    private static final long serialVersionUID = 1L;

    /** 药品id */
    private String drugId;
    /** 通用名 */
    private String general_name;
    /** 药品名称 */
    private String title;
    /** 显示文本 */
    private String text;
    /** 用法（口服等） */
    private String method;
    /** 用法说明 */
    private String usageTitle;
    /** 用量说明 */
    private String doasTitle;
    /** 每次用量 */
    private String quantity;
    /** 用量单位 */
    private String unit;
    /** 药品单位 */
    private String medieUnit;
    /** 每天次数 */
    private String times;
    /** 周期 */
    private String period;
    /** 用药天数 */
    private String days;
    /** 用药间隔（天） */
    private String dateSeq;
    /** 数量 */
    private String number;
    /** 适用人群 */
    private String patients;

    public String getDrugId() {
        return drugId;
    }

    public void setDrugId(String drugId) {
        this.drugId = drugId;
    }

    public String getGeneral_name() {
        return general_name;
    }

    public void setGeneral_name(String general_name) {
        this.general_name = general_name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getUsageTitle() {
        return usageTitle;
    }

    public void setUsageTitle(String usageTitle) {
        this.usageTitle = usageTitle;
    }

    public String getDoasTitle() {
        return doasTitle;
    }

    public void setDoasTitle(String doasTitle) {
        this.doasTitle = doasTitle;
    }

    /**
     * Dose per use, kept as text; for example "0.5" has to be parsed before any arithmetic with
     * times or days.
     */
    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getMedieUnit() {
        return medieUnit;
    }

    public void setMedieUnit(String medieUnit) {
        this.medieUnit = medieUnit;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    /**
     * Interval in days, as text; null when never set, so check it before parsing.
     */
    public String getDateSeq() {
        return dateSeq;
    }

    public void setDateSeq(String dateSeq) {
        this.dateSeq = dateSeq;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPatients() {
        return patients;
    }

    public void setPatients(String patients) {
        this.patients = patients;
    }
}
