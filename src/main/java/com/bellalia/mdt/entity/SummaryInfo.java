/*
 * Holds a summary: a disease tag, the treatment, diagnosis and check suggestions, other text and a
 * signature URL.
 */
package com.bellalia.mdt.entity;

import java.io.Serializable;

public class SummaryInfo implements Serializable {
    public DiseaseTag tag;
    public MdtOptionResult treatSuggest; // 治疗意见
    public MdtOptionResult diagSuggest;  // 诊断意见
    public MdtOptionResult checkSuggest; // 检查意见
    public String other;
    public String signUrl;
}
