package com.bellalia.edc.entity;

import java.io.Serializable;

/**
 * Serializable bean that describes a doctor group. It holds the group's id, type, name, icon path
 * and introduction, a duty window given as two strings, a skip value, a count of other groups,
 * four boolean flags and a certification status string. Every field is private and has one getter
 * and one setter. The accessors do not share one naming pattern, and that matters to any tool that
 * derives property names from them.
 */
public class DoctorGroup implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String type;
    private String name;
    private String groupIconPath;
    private String introduction;
    /**
     * The duty window is kept as two plain strings. No parsing, format check or start-before-end
     * check happens here.
     */
    private String dutyEndTime;
    private String dutyStartTime;
    private String skip;
    /**
     * Plain int that is 0 until it is set. Nothing here keeps it in step with any list of groups.
     */
    private int otherGroupCount;
    private boolean isAdmin;
    private boolean isMain;
    private boolean openConsultation;
    private boolean isDisable;
    /**
     * Kept as a String here, unlike the int status codes in AuthInfo.
     */
    private String certStatus; //认证状态

    public String getCertStatus() {
        return certStatus;
    }

    public void setCertStatus(String certStatus) {
        this.certStatus = certStatus;
    }

    /**
     * These accessors keep the field's is prefix, as isIsAdmin and setIsAdmin, so JavaBeans-style
     * mapping sees the property as isAdmin. The same holds for isIsMain.
     */
    public boolean isIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    public boolean isIsMain() {
        return isMain;
    }

    public void setIsMain(boolean isMain) {
        this.isMain = isMain;
    }

    public String getDutyEndTime() {
        return dutyEndTime;
    }

    public void setDutyEndTime(String dutyEndTime) {
        this.dutyEndTime = dutyEndTime;
    }

    public String getDutyStartTime() {
        return dutyStartTime;
    }

    public void setDutyStartTime(String dutyStartTime) {
        this.dutyStartTime = dutyStartTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public boolean isOpenConsultation() {
        return openConsultation;
    }

    public void setOpenConsultation(boolean openConsultation) {
        this.openConsultation = openConsultation;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOtherGroupCount() {
        return otherGroupCount;
    }

    public void setOtherGroupCount(int otherGroupCount) {
        this.otherGroupCount = otherGroupCount;
    }

    /**
     * Unlike isIsAdmin, this pair drops the field's is prefix, so the bean property is named
     * disable. Renaming either pair changes the property name that mappers use.
     */
    public boolean isDisable() {
        return isDisable;
    }

    public void setDisable(boolean isDisable) {
        this.isDisable = isDisable;
    }

    public String getGroupIconPath() {
        return groupIconPath;
    }

    public void setGroupIconPath(String groupIconPath) {
        this.groupIconPath = groupIconPath;
    }

    public String getSkip() {
        return skip;
    }

    public void setSkip(String skip) {
        this.skip = skip;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
