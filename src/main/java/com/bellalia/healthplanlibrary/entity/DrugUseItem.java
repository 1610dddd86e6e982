package com.bellalia.healthplanlibrary.entity;

import java.io.Serializable;

/**
 * When one drug (by id) was taken: the start time and an optional end time, both as the text the
 * time picker shows ("yyyy-MM-dd"). Empty until the doctor picks them.
 */
public class DrugUseItem implements Serializable {

    public String id;
    public String drugTime;
    public String drugEndTime;

    public DrugUseItem(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getDrugTime() {
        return drugTime;
    }

    public String getDrugEndTime() {
        return drugEndTime;
    }
}
