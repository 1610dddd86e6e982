/*
 * Holds several pending-item counters. helpMsgGroupId is a group id kept only as a cache, not a
 * count.
 */
package com.bellalia.mdt.entity;

public class OrderTipInfoV2 {

    public int appointmentCount;  // 未排预约
    public int carePaidOrderCount;  // 新的助手就诊单
    public int helpCount;  // 协助就诊未回复
    public String helpMsgGroupId;  // 协助就诊groupId（用于跳转到聊天页面）***只做缓存用***
    public int noStartConsultationCount;

    public int maintainApplyCount;  // 排单申请
}
