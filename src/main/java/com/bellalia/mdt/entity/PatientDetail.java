/*
 * Holds a patient's profile, contact, medical record link and tags as a serializable record.
 */
package com.bellalia.mdt.entity;

import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.List;

/**
 * Marks the class as an ORMLite table without a name, so ORMLite derives the table name from the
 * class.
 */
@DatabaseTable
public class PatientDetail implements Serializable {

    public String name;
    public String userId; // 账号ID
    public String patientId; // 用户id
    public String headPicFileName; // 头像
    public int sex; //1:male 2:female
    /**
     * Both birthday and ageStr are stored, and nothing here keeps the two in step.
     */
    public long birthday;
    public String ageStr; // 年龄
    public String height;
    public String weight;
    public String marriage;
    public String area;
    public String job;
    public String remark; // 备注
    public String phone; //电话
    public String idCard; //身份证
    public String illHistoryInfoId; // 电子病档id
    public String doctorId; // 坐席ID

    public List<String> tags; // 标签
    public String remarkName; // 备注姓名
}
