/*
 * Pairs a SummaryInfo with its author's profile fields. status is a String here, while ExpertInfo
 * uses int codes.
 */
package com.bellalia.mdt.entity;

import java.io.Serializable;

public class SummaryResult implements Serializable {
    public SummaryInfo summary;

    public String userId;
    public String name;
    public String title;
    public String avatar;
    public String department;
    public String hospital;
    public String telephone;
    public int role;  // 专家|经理|队长
    public String status;
}
