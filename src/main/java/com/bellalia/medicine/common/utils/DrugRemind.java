package com.bellalia.medicine.common.utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A medicine reminder kept on the device: whose (patientId, patientName) medicine (drugName,
 * goodsId) it is, from which day (startDate, ms) for how many days (days, 0 without end), and its
 * daily alarms. id is the server's reminder id; createTime, when it was stored, numbers its
 * alarms.
 */
public class DrugRemind implements Serializable {
    public String id;
    public String patientId;
    public String patientName;
    public String goodsId;
    public String drugName;
    public long createTime;
    public long startDate;
    public int days;
    public List<Alarm> alarms = new ArrayList<Alarm>();

    /**
     * Whether the reminder still runs on the given day (ms).
     */
    public boolean isActiveOn(long time) {
        if (startDate > 0 && time < startDate) {
            return false;
        }
        if (days <= 0 || startDate <= 0) {
            return true;
        }
        return time < startDate + days * 24L * 60 * 60 * 1000;
    }
}
