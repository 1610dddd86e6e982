package com.bellalia.mediecinelibraryrealize.entity;

import java.io.Serializable;

/**
 * One dose of a patient's medicine box: the medicine, when to take it (reminderTime "HH:mm" of
 * timeType), and reminderRecord "2" once it was taken.
 */
public class PatientBox implements Serializable {
    public String id;
    public String title;
    public String goodsName;
    public String reminderTime;
    public String timeType;
    public String reminderRecord;
}
