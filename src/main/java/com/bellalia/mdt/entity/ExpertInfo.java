/*
 * Describes one expert taking part in a consultation. Role and status are int codes that match the
 * constants declared here.
 */
package com.bellalia.mdt.entity;

import java.io.Serializable;

public class ExpertInfo implements Serializable {
    /**
     * Values for role: 0 ordinary, 1 manager, 2 team leader.
     */
    public static final int ROLE_NORMAL = 0;
    public static final int ROLE_MANAGER = 1;
    public static final int ROLE_TEAM_LEADER = 2;
    
    /**
     * Values for status, running from 0 for not confirmed through 3 for rejected.
     */
    public static final int STATUS_NO_CONFIRM = 0;
    public static final int STATUS_NO_REPORT = 1;
    public static final int STATUS_DONE = 2;
    public static final int STATUS_REJECT = 3;
    
    public String userId; // 专家id
    public String name;
    public String title;
    public String avatar;
    public String department;
    public String hospital;
    public String telephone;
    public int role;  // 专家|经理|队长
    public int status;
    public String departmentId;
    public String hospitalId;
}
