/*
 * Gathers a consultation's patient, admin, sponsor, expected end time and expert list.
 */
package com.bellalia.mdt.entity;

import java.util.List;

public class ExpertResult {
    public PatientInfo patient;
    public ExpertInfo admin;
    public ExpertInfo sponsor; //发起人
    public long expectEndTime;
    public List<ExpertInfo> doctorList;
}
