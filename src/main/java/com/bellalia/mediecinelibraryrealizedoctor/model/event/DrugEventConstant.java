/*
 * Distinct int event codes, numbered consecutively from 100101, of the same type as
 * DrugEventType's what field.
 */
package com.bellalia.mediecinelibraryrealizedoctor.model.event;

public class DrugEventConstant {
    public static final int UPDATE_COLLECT_DRUG = 100101;    // 更新收藏药品
    public static final int UPDATE_MY_POINT = 100102;
    public static final int LOGOUT_TYPE = 100103;
    public static final int UPDATE_DRUG_SCAN = 100104;
    public static final int UPDATE_DRUG_REMIND = 100105;
}
