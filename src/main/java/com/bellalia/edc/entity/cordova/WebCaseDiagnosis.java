/*
 * Plain holder pairing a medical record id and a diagnosis id with an MdtOptionResult.
 */
package com.bellalia.edc.entity.cordova;

import com.bellalia.mdt.entity.MdtOptionResult;

/**
 * 病历诊断web插件
 */
public class WebCaseDiagnosis {
    public String medicalRecordId;
    public String diagnosisId;
    public MdtOptionResult data;
}
