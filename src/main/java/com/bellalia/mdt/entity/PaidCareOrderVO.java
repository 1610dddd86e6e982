/*
 * Describes a paid care order, with a long price, a patient item and an int orderType code.
 */
package com.bellalia.mdt.entity;

import com.bellalia.healthplanlibrary.patient.http.bean.PatientItem;

public class PaidCareOrderVO {

    public String orderId;
    public long price; // 价格
    public boolean careFree;
    public long createTime;
    public PatientItem patient;
    // 1:未开始会诊；2:预约排单申请
    public int orderType;
}
