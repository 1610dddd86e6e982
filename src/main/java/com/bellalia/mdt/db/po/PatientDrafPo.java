/*
 * Maps a row of patient_draf for PatientDrafDao. id is the primary key, updateStamp gives the
 * newest-first order of the draft list, and content holds the order JSON.
 */
package com.bellalia.mdt.db.po;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A saved, not yet submitted MDT order: the order as JSON (an OrderDetailVO), when it was saved,
 * and the paid order it belongs to, if any.
 */
@DatabaseTable(tableName = "patient_draf")
public class PatientDrafPo {
    /**
     * These match the field names, which ORMLite uses as column names when no columnName is given.
     * Renaming a field breaks the queries that use these constants.
     */
    public static final String _time = "time";
    public static final String _updateStamp = "updateStamp";

    /**
     * Primary key; PatientDrafDao.saveDraf refuses a draft without it.
     */
    @DatabaseField(id = true)
    private String id;
    @DatabaseField
    private String content;
    /** 保存时间, shown as text ("2018-01-02 10:20") */
    @DatabaseField
    private String time;
    @DatabaseField
    private long updateStamp;
    @DatabaseField
    private String payOrderId;

    /**
     * ORMLite needs a no-argument constructor to build rows it reads.
     */
    public PatientDrafPo() {
    }

    /**
     * Stamps the current time, so a draft built just before saving sorts first in
     * PatientDrafDao.queryAll. The setters never refresh the stamp by themselves.
     */
    public PatientDrafPo(String id, String content, String time, String payOrderId) {
        this.id = id;
        this.content = content;
        this.time = time;
        this.payOrderId = payOrderId;
        this.updateStamp = System.currentTimeMillis();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public long getUpdateStamp() {
        return updateStamp;
    }

    public void setUpdateStamp(long updateStamp) {
        this.updateStamp = updateStamp;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }
}
