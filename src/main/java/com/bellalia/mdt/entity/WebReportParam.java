/*
 * Carries only the id of the source material for a report.
 */
package com.bellalia.mdt.entity;

public class WebReportParam {
    public String reportId;   // 来源材料的ID
}
