/*
 * Plain holder for one patient's reminder summary: identity, logo, points, reminder and recipe
 * counts, and alarm times.
 */
package com.bellalia.mediecinelibraryrealize.utils;

import com.bellalia.mediecinelibraryrealize.entity.AlarmsTime;

import java.util.ArrayList;

public class AlarmData {

    public String logo;
    public String patientName;
    public int pointsNumber;
    public int reminderNumer;
    public String patientId;
    public int recipeNumber;
    public ArrayList<AlarmsTime.AlarmsTimeInfo> alarmsTimes;
}
