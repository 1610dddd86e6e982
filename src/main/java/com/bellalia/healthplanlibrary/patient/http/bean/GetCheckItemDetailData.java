package com.bellalia.healthplanlibrary.patient.http.bean;

import com.bellalia.common.http.BaseModel;
import com.bellalia.healthplanlibrary.patient.entity.MyCheckItem;

import java.util.List;

public class GetCheckItemDetailData extends BaseModel {

    /**
     * Keep this value fixed. Changing it stops instances serialized earlier from deserializing.
     */
    private static final long serialVersionUID = 574845124152755L;
    
    private String checkBillId;
    private String checkTimeStr;
    
    /**
     * The setter keeps the caller's list itself rather than a copy, so later changes to that list
     * show here.
     */
    private List<MyCheckItem> checks;
    /**
     * Primitive int, so it reads 0 when never set and cannot be null.
     */
    private int forwardDays;
    private String reminders;

    /**
     * @return the checks
     */
    public List<MyCheckItem> getChecks() {
        return checks;
    }

    /**
     * @param checks
     *            the checks to set
     */
    public void setChecks(List<MyCheckItem> checks) {
        this.checks = checks;
    }

    /**
     * @return the checkBillId
     */
    public String getCheckBillId() {
        return checkBillId;
    }

    /**
     * @param checkBillId
     *            the checkBillId to set
     */
    public void setCheckBillId(String checkBillId) {
        this.checkBillId = checkBillId;
    }

    /**
     * @return the forwardDays
     */
    public int getForwardDays() {
        return forwardDays;
    }

    /**
     * @param forwardDays
     *            the forwardDays to set
     */
    public void setForwardDays(int forwardDays) {
        this.forwardDays = forwardDays;
    }

    /**
     * @return the reminders
     */
    public String getReminders() {
        return reminders;
    }

    /**
     * @param reminders
     *            the reminders to set
     */
    public void setReminders(String reminders) {
        this.reminders = reminders;
    }

    /**
     * @return the checkTimeStr
     */
    public String getCheckTimeStr() {
        return checkTimeStr;
    }

    /**
     * @param checkTimeStr
     *            the checkTimeStr to set
     */
    public void setCheckTimeStr(String checkTimeStr) {
        this.checkTimeStr = checkTimeStr;
    }

}
