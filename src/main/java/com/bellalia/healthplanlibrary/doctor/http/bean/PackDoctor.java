/*
 * Holds per-doctor settings for a pack: an appointment reminder text, the id of the doctor who
 * receives a commission split, the split ratio, and the doctor's own reminder text.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

public class PackDoctor {
    private String appointment;// 提醒消息
    private String doctorId;// 给该医生进行分佣
    /**
     * The setter accepts any double, so nothing here keeps the split ratio within a range; a ratio
     * that is never set reads 0.0.
     */
    private double splitRatio;// 分佣比例
    private String receiveRemind;// 我的提醒消息

    public String getAppointment() {
        return appointment;
    }

    public void setAppointment(String appointment) {
        this.appointment = appointment;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public double getSplitRatio() {
        return splitRatio;
    }

    public void setSplitRatio(double splitRatio) {
        this.splitRatio = splitRatio;
    }

    public String getReceiveRemind() {
        return receiveRemind;
    }

    public void setReceiveRemind(String receiveRemind) {
        this.receiveRemind = receiveRemind;
    }
}
