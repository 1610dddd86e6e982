/*
 * Serializable bean with a group's base details. It holds the group's id, name and introduction, a
 * certification path and status, a disease string, two counts and three boolean flags. Every field
 * is private and has a plain getter and setter, and no setter validates its value. The counts are
 * ints that default to 0 and have no range checks, so a negative value set by a caller is kept as
 * it is.
 */
package com.bellalia.edc.entity;

import java.io.Serializable;

public class GroupBaseInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String groupId;
    private String groupName;
    private String introduction;
    /**
     * certPath and certStatus are both plain strings, and nothing here checks that they agree with
     * each other.
     */
    private String certPath;
    private String certStatus;
    private String disease;
    private int               expertNum;             // 专家个数
    private int               cureNum;               // 诊疗(会诊)人数
    /**
     * The three flags below start as false, and their accessors follow the isX and setX bean
     * pattern.
     */
    private boolean           groupAdmin;
    private boolean memberApply;
    private boolean memberInvite;



    public boolean isGroupAdmin() {
        return groupAdmin;
    }

    public void setGroupAdmin(boolean groupAdmin) {
        this.groupAdmin = groupAdmin;
    }

    public String getCertPath() {
        return certPath;
    }

    public void setCertPath(String certPath) {
        this.certPath = certPath;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public int getExpertNum() {
        return expertNum;
    }

    public void setExpertNum(int expertNum) {
        this.expertNum = expertNum;
    }

    public int getCureNum() {
        return cureNum;
    }

    public void setCureNum(int cureNum) {
        this.cureNum = cureNum;
    }

    public boolean isMemberApply() {
        return memberApply;
    }

    public void setMemberApply(boolean memberApply) {
        this.memberApply = memberApply;
    }

    public boolean isMemberInvite() {
        return memberInvite;
    }

    public void setMemberInvite(boolean memberInvite) {
        this.memberInvite = memberInvite;
    }


    public String getDisease() {
        return disease;
    }

    public void setDisease(String disease) {
        this.disease = disease;
    }

    public String getCertStatus() {
        return certStatus;
    }

    public void setCertStatus(String certStatus) {
        this.certStatus = certStatus;
    }
}
