/*
 * Model for one pending item, tagged by an int type and carrying a HelpRecord, a WarningRecord and
 * a group id. All members are plain accessors.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseModel;

public class Unfinished extends BaseModel {
    /**
     * As an int it reads 0 when never set, which matches none of the listed type values.
     */
    private int type;//代办事项类型 1 调药处方  2 危急值处理  4 治疗方案处理
    /**
     * The two records are separate fields; nothing here ties which one is filled to the value of
     * type.
     */
    private HelpRecord helpRecord;
    private WarningRecord warningRecord;
    private String mGroupId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public HelpRecord getHelpRecord() {
        return helpRecord;
    }

    public void setHelpRecord(HelpRecord helpRecord) {
        this.helpRecord = helpRecord;
    }

    public WarningRecord getWarningRecord() {
        return warningRecord;
    }

    public void setWarningRecord(WarningRecord warningRecord) {
        this.warningRecord = warningRecord;
    }

    public String getmGroupId() {
        return mGroupId;
    }

    public void setmGroupId(String mGroupId) {
        this.mGroupId = mGroupId;
    }
}
