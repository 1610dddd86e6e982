/*
 * Serializable record of how a medicine is taken: patient id, method, per-dose quantity, interval,
 * number of times, a period count and a unit with its display text.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import java.io.Serializable;

public class Usage implements Serializable {
    /**
     * A fixed version id keeps serialized instances readable across builds while the fields stay
     * compatible. Change it only when old serialized data should be rejected.
     */
    private static final long serialVersionUID = 13534L;

    /**
     * Fields are public as well as having accessors, so code may write them directly and bypass
     * the setters.
     */
    public int periodNum;
    public String patients;//	String	病人id
    public String method;//	String	用法
    /**
     * quantity is an int, so fractional amounts cannot be held; periodTime and times are kept as
     * strings with no parsing.
     */
    public int quantity;//	int	一次服用多少粒/ml
    public String periodTime;//	string	服用间隔时间
    public String times;//	string	服用次数
    public String unit;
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
