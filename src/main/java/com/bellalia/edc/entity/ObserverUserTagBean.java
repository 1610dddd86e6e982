/*
 * Carries a source and a destination user type, a destination user id and a set of tag names.
 */
package com.bellalia.edc.entity;

import java.util.Set;

public class ObserverUserTagBean {
    /**1:医生，2:患者，3:医助，4系统消息*/
    public int srcUserType = -1;
    public int destUserType = -1;
    public String destUserId;
    public Set<String> tagNames;
}
