/*
 * Summarises one order. patientSex is an int and endTime is a long, unlike the string forms in
 * OrderChatParam.
 */
package com.bellalia.mdt.entity;

import java.io.Serializable;

public class OrderItem implements Serializable {
    public String orderId;
    public String groupId;
    public String patientName;   // 患者姓名
    public int patientSex;
    public String patientAge;
    public String firstDiag; // 首要疾病
    public long endTime;
    public String creator;   // 主要接诊医生（发起人）
    public String hospital; // 医院名称
    public String mdtGroupName; // 专家团队(专科类型)
    public String userName;
}
