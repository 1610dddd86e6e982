/*
 * Carries the order, patient and team details shown in an order chat. Most of them are display
 * strings, and times are longs.
 */
package com.bellalia.mdt.entity;

public class OrderChatParam {
    public String orderId;
    public String orderNoMdt;
    public String mdtGroupName;  // "专家会诊"
    public String patientName;   // 患者姓名
    public String patientSex;
    public String patientAge;
    public String patientPic;
    public String patientTele;
    public String firstDiag; // 首要疾病
    public String creator;       // 主要接诊医生（发起人）
    /**
     * Uses the same 0 to 2 scale as the ExpertInfo role codes.
     */
    public int memberLevel;      // 成员角色等级： 0普通成员，1管理员，2队长
    public String userName;      // 当前用户名称
    public String hospital; // 医院名称
    public String diagnosis;     // 拼接的首要诊断
    public String leader;        // 拼接的 mdt团队专家
    public String followName;    // 拼接的专科医生
    public String topDiseaseId;

    public String adminId;
    public boolean ifSpecialist; // （true: 展示专家视会图标，false:不展示）
    /**
     * Start and end times are primitive longs, so an unset time reads as 0 rather than null.
     */
    public long startTime;
    public long endTime;

    public String number;
    public boolean careFree;

    public long lastFollowTime;
    public String lastFollowInfo; // 上次复诊信息
}
