/*
 * Gathers everything submitted for a consultation order: the patient, the option results for
 * diseases and goals, the disease details, the chosen group and the scan metadata.
 */
package com.bellalia.mdt.entity;

import java.io.Serializable;

public class OrderParam implements Serializable {
    public String orderId;
    public PatientInfo patient;
    /**
     * Boxed Long, so it may be null, unlike the primitive long times in other classes.
     */
    public Long expectEndTime;   // 期望结束时间
    public MdtOptionResult basicDisease; // 基础病
    public MdtOptionResult concomitant; // 并发症
    public MdtOptionResult firstDiag;       // 首要诊断
    public DiseaseInfo disease;

    public String introDoctorId; // 推荐专家
    public MdtOptionResult target; // MDT会诊目标
    public String mdtGroupId; // 选择的mdt专家团队
    public ScanExtData extData;
    public String payOrderId;

    /**
     * Groups the data source, app build, app version name and disease type sent with the order.
     */
    public static class ScanExtData implements Serializable {
        public int dataFrom;   // 数据来源
        public int build;    // 应用版本号
        public String ver;  // 应用版本名
        public String topDiseaseId; // 病灶类型
    }
}
