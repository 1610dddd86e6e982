/*
 * Records one consultation's outcome: end time, target, diagnosis and suggestion options, other
 * advice, group, doctor, disease type and order id.
 */
package com.bellalia.mdt.entity;

public class PatientOrderHistory {
    public long realEndTime;
    /**
     * Patient is a String here, not a PatientInfo.
     */
    public String patient;
    public MdtOptionResult target;
    public MdtOptionResult firstDiag; // 首要诊断
    public MdtOptionResult diagSuggest; // 诊断意见
    public MdtOptionResult checkSuggest; // 检查意见
    public MdtOptionResult treatSuggest; // 治疗意见
    public String other; // 其他建议

    public String mdtGroupName;//专家团队名
    public String userName;    //主治医生
    public String diseaseTypeId;
    public String orderId;
}
