/*
 * Plain Serializable record of one doctor with a getter and setter per field; nothing is checked
 * or derived.
 */
package com.bellalia.mediecinelibraryrealize.entity;

import java.io.Serializable;

/**
 * A doctor who can give points for a medicine (oncePoints each time).
 */
public class DoctorInfo implements Serializable {
    /**
     * The id is kept as a string, apart from the name.
     */
    private String doctorId;
    private String doctorName;
    /**
     * Holds only what the server sends for the head picture, and nothing here builds an image path
     * from it.
     */
    private String headPicFileName;
    /**
     * departments, title and hospital are free strings with no format enforced here.
     */
    private String departments;
    private String title;
    private String hospital;
    /**
     * A primitive int, so a doctor sent without it reads as 0 points each time.
     */
    private int oncePoints;

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getHeadPicFileName() {
        return headPicFileName;
    }

    public void setHeadPicFileName(String headPicFileName) {
        this.headPicFileName = headPicFileName;
    }

    public String getDepartments() {
        return departments;
    }

    public void setDepartments(String departments) {
        this.departments = departments;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public int getOncePoints() {
        return oncePoints;
    }

    public void setOncePoints(int oncePoints) {
        this.oncePoints = oncePoints;
    }
}
