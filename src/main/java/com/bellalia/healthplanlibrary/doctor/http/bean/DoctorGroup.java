/*
 * Describes one doctor group: its certification status, role and consultation flags, duty times,
 * display text, a skip value, type, sub-group count, disable flag and icon path. It implements
 * Serializable with a fixed serialVersionUID. All members are private fields with plain getters
 * and setters, and nothing is derived or defaulted beyond Java's own field defaults.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import java.io.Serializable;

public class DoctorGroup implements Serializable {
    /**
     * Because the version id is fixed at 1, adding or removing fields does not by itself make
     * earlier serialized groups unreadable. Fields absent from the stream take their defaults:
     * false, 0 or null.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 认证状态
     */
    private String certStatus;
    /**
     * 是否为管理员
     */
    private boolean isAdmin;
    /**
     * 是否为主医生组
     */
    private boolean isMain;
    /**
     * 值班结束时间
     */
    private String dutyEndTime;
    /**
     * 值班开始时间
     */
    private String dutyStartTime;
    /**
     * 主键
     */
    private String id;
    /**
     * 介绍
     */
    private String introduction;
    /**
     * 是否开通会诊
     */
    private boolean openConsultation;
    /**
     * 名称
     */
    private String name;

    /**
     * 跳转页面类型
     */
    private String skip;

    /**
     * type is a free string, and no set of allowed values is checked here.
     */
    private String type;

    /**
     * 存在下级医生组数
     */
    private int otherGroupCount;

    /**
     * This flag is false until set, so a group counts as enabled by default.
     */
    private boolean isDisable;
    /**
     * 医生组图标路径
     */
    private String groupIconPath;

    public String getCertStatus() {
        return certStatus;
    }

    public void setCertStatus(String certStatus) {
        this.certStatus = certStatus;
    }

    /**
     * Together with setIsAdmin, this getter is named isIsAdmin so that bean-style accessor naming
     * yields a property called isAdmin, matching the field.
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

    /**
     * Both duty times are strings. Nothing here parses them or checks that the start comes before
     * the end.
     */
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

    /**
     * The count is a primitive int and reads 0 when the server sent no value.
     */
    public int getOtherGroupCount() {
        return otherGroupCount;
    }

    public void setOtherGroupCount(int otherGroupCount) {
        this.otherGroupCount = otherGroupCount;
    }

    /**
     * Unlike isIsAdmin, this getter and setDisable map to a bean property named disable, even
     * though the field is isDisable.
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

    /**
     * skip is stored as a raw string and is not interpreted here.
     */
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
