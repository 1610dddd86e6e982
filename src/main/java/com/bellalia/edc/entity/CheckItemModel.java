/*
 * Model that holds three string identifiers linking a check item to its checkup and to a patient.
 * Each has a plain getter and setter.
 */
package com.bellalia.edc.entity;

import com.bellalia.common.http.BaseModel;

public class CheckItemModel extends BaseModel {
    /**
     * Each id stays null until it is set, and nothing here checks that the three ids belong
     * together.
     */
    private String checkItemId;
    private String checkupId;
    private String patientId;

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getCheckItemId() {
        return checkItemId;
    }

    public void setCheckItemId(String checkItemId) {
        this.checkItemId = checkItemId;
    }

    public String getCheckupId() {
        return checkupId;
    }

    public void setCheckupId(String checkupId) {
        this.checkupId = checkupId;
    }
}
