/*
 * Bundles a patient's disease description for an order. Imaging and pathology are text with
 * images, and the check report is a CheckTypeResult. Symptoms and the history sections are
 * TempTextParam values, and the first diagnosis is a plain string.
 */
package com.bellalia.mdt.entity;

import java.io.Serializable;

public class DiseaseInfo implements Serializable {
    public TextImgListParam imaging; // 影像检查(需要图片)
    public TextImgListParam pathology; // 病理检查(需要图片)
    public CheckTypeResult result; // 检查报告

    public TempTextParam symptom; // 症状(需要文字)
    public TempTextParam allergyHistory; // 过敏史(需要文字)
    public TempTextParam complain; // 起病时症状及演变过程(需要文字)
    public TempTextParam checkProcess; // 诊疗过程(需要文字)
    public TempTextParam diseaseNow; // 现病史(需要文字)
    public TempTextParam diseaseOld; // 既往史(需要文字)
    public TempTextParam diseaseSelf; // 个人史(需要文字)
    public TempTextParam diseaseFamily; // 家族史(需要文字)

    public String firstDiag;       // 首诊诊断

    public static class Symptom {
    }
}
