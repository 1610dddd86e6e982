/*
 * Serializable holder for one usage entry: eight public fields, each also reachable through a
 * plain getter and setter, with no checks or derived values. Numeric fields start at 0 and text
 * fields at null until something sets them.
 */
package com.bellalia.edc.entity;

import java.io.Serializable;

public class Usage implements Serializable{


    /**
     * Stream version for Java serialization; changing it stops objects serialized earlier from
     * being read back.
     */
    private static final long serialVersionUID = 13534L;
    /*
     * 用法
     */
    public String method;
    /*
     * 自用所需
     */
    public String patients;
    /*
     * 每次用量数
     */
    public int periodNum;
    /*
     * 每次用量
     */
    public int quantity;
    /**
     * Kept as text, unlike periodNum; no parsing or check here ties the two together.
     */
    public String periodTime;
    public String times;// 频率编号
    public String unit;// 单位编号
    /**
     * Stored apart from unit, and nothing here keeps this text in step with the unit code.
     */
    public String unitText;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getPatients() {
        return patients;
    }

    public void setPatients(String patients) {
        this.patients = patients;
    }

    public int getPeriodNum() {
        return periodNum;
    }

    public void setPeriodNum(int periodNum) {
        this.periodNum = periodNum;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getPeriodTime() {
        return periodTime;
    }

    public void setPeriodTime(String periodTime) {
        this.periodTime = periodTime;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnitText() {
        return unitText;
    }

    public void setUnitText(String unitText) {
        this.unitText = unitText;
    }
}
