package com.bellalia.mediecinelibraryrealize.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A patient's medicine box: the patient, the numbers of recipes, reminders and points, and the
 * doses of the day.
 */
public class PatientBoxs implements Serializable {
    public String patientId;
    public String patientName;
    public String patientIconPath;
    public int recipeNumber;
    public int reminderNumer;
    public int pointsNumber;
    public ArrayList<PatientBox> doseRecordList;
}
