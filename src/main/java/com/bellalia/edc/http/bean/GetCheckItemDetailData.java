/*
 * Holds a check time string, forward days, reminders text and a list of ChecksItem; unlike most
 * payload classes here it extends no base class and implements no interface.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.healthplanlibrary.doctor.http.bean.ChecksItem;
import java.util.List;

public class GetCheckItemDetailData {

    private String checkTimeStr;
    /**
     * forwardDays is a String, not a number, so any day arithmetic needs the caller to parse it
     * first.
     */
    private String forwardDays;
    private String reminders;
    private List<ChecksItem> checks;

    public String getCheckTimeStr() {
        return checkTimeStr;
    }

    public void setCheckTimeStr(String checkTimeStr) {
        this.checkTimeStr = checkTimeStr;
    }

    public String getReminders() {
        return reminders;
    }

    public void setReminders(String reminders) {
        this.reminders = reminders;
    }

    public String getForwardDays() {
        return forwardDays;
    }

    public void setForwardDays(String forwardDays) {
        this.forwardDays = forwardDays;
    }

    public List<ChecksItem> getChecks() {
        return checks;
    }

    public void setChecks(List<ChecksItem> checks) {
        this.checks = checks;
    }
}
