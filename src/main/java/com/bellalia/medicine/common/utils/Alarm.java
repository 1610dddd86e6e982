package com.bellalia.medicine.common.utils;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * One daily alarm of a medicine reminder: the index-th time of the day, at hour:minute. eat is
 * when the dose of that time was last marked as taken (0 never). drugRemind is the reminder it
 * belongs to (not stored with the alarm; set again when reminders are loaded).
 */
public class Alarm implements Serializable {
    public int index;
    public int hour;
    public int minute;
    public long eat;
    public boolean enabled = true;

    @JSONField(serialize = false, deserialize = false)
    public transient DrugRemind drugRemind;
}
