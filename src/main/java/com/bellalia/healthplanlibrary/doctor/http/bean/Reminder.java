/*
 * Model with two string fields, duration and gapDay. Both are kept as raw strings, with no parsing
 * or validation in this class.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseModel;

public class Reminder extends BaseModel{
    private String duration;
    private String gapDay;

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getGapDay() {
        return gapDay;
    }

    public void setGapDay(String gapDay) {
        this.gapDay = gapDay;
    }
}
