package com.bellalia.mdt.entity;

/**
 * An MDT order with the names the order screens show beside the ids. Drafts keep it as JSON.
 */
public class OrderDetailVO extends OrderParam {
    public String mdtGroupName;     // 专家团队名
    public String introDoctorName;  // 推荐专家姓名
    public String diseaseTypeId;    // 病灶类型id
    public String diseaseTypeName;  // 病灶类型
    public String illHistoryInfoId; // 电子病历id
    public String orderNo;
    public int status;
    public long createTime;
}
