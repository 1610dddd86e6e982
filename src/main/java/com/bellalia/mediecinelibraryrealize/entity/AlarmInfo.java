package com.bellalia.mediecinelibraryrealize.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A medicine reminder as the server keeps it: whose (patientId, patientName) medicine (goodsId,
 * goodsName) it is, from which day (startDate, "yyyy-MM-dd") for how many days, and the times of
 * day to take it (times, each "HH:mm"). status 1 while it runs.
 */
public class AlarmInfo implements Serializable {
    public String id;
    public String patientId;
    public String patientName;
    public String goodsId;
    public String goodsName;
    public String recipeId;
    public String startDate;
    public int days;
    public int status;
    public List<String> times;
}
