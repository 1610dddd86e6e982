/*
 * Groups patients under one tag name. The constructor starts with an empty list.
 */
package com.bellalia.mdt.entity;

import java.util.ArrayList;

public class PatientTagGroup {
    public String tagName;     // 标签名称
    public ArrayList<PatientInfo> patientList;  // 标签下患者列表

    public PatientTagGroup() {
        patientList = new ArrayList<>();
    }
}
