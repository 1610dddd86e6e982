/*
 * Plain Serializable record of one activity with a getter and setter per field. Dates, times and
 * weekdays are all strings, so nothing here parses them or decides whether the activity is
 * running.
 */
package com.bellalia.mediecinelibraryrealize.entity;

import java.io.Serializable;

/**
 * A favourable activity of a drug store: its name and rule, the dates and daily hours it runs, on
 * which weekdays, and the text shown while it runs.
 */
public class FavorableBean implements Serializable {
    private String id;
    /**
     * The name and the rule are free text.
     */
    private String activityName;
    private String serviceRule;
    /**
     * startDate and endDate bound the days, and startTime and endTime the hours within each day,
     * all as given text.
     */
    private String startDate;
    private String endDate;
    private String startTime;
    private String endTime;
    /**
     * The weekdays sit in a single string, and its format is not set here.
     */
    private String week;
    private String inActivityString;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getServiceRule() {
        return serviceRule;
    }

    public void setServiceRule(String serviceRule) {
        this.serviceRule = serviceRule;
    }

    /**
     * Returned as stored text; string order matches date order only if every value has the same
     * fixed format.
     */
    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getInActivityString() {
        return inActivityString;
    }

    public void setInActivityString(String inActivityString) {
        this.inActivityString = inActivityString;
    }
}
