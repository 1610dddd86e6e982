package com.bellalia.mdt.entity;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A patient of the doctor: as the server sends it in orders and in the patient sync, and as the
 * local patient table keeps it.
 */
@DatabaseTable(tableName = "patient_info")
public class PatientInfo implements Serializable {
    public static final String _name = "name";
    /** status of a patient the doctor no longer has */
    public static final int STATUS_REMOVED = 2;

    @DatabaseField(id = true)
    public String id;          // 患者id
    @DatabaseField
    public String userId;      // 患者账号id
    @DatabaseField
    public String name;
    @DatabaseField
    public int sex;            // 1:男 2:女
    @DatabaseField
    public int age;
    @DatabaseField
    public String telephone;
    @DatabaseField
    public String idCard;
    @DatabaseField
    public String headPicFileName;
    @DatabaseField
    public String area;
    @DatabaseField
    public String remark;
    /** 患者类型 id; its name is kept by PatientHelper */
    @DatabaseField
    public String type;
    @DatabaseField
    public String typeName;
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    public ArrayList<String> tags;  // 标签
    @DatabaseField
    public int status;
    @DatabaseField
    public long updateTime;
}
