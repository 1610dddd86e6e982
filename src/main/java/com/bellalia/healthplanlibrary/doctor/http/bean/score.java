/*
 * Plain holder of an int flag, two int scores and two display strings. Unlike the other beans
 * here, it extends no base class.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

public class score {

    /**
     * An int field, so an absent value reads as 0.
     */
    private int ifSmsDoctor;
    /**
     * No check ties leftScore to rigthScore; both default to 0 when not set.
     */
    private int leftScore;
    private int rigthScore;
    private String showInfo;
    private String showLevel;

    public int getIfSmsDoctor() {
        return ifSmsDoctor;
    }

    public void setIfSmsDoctor(int ifSmsDoctor) {
        this.ifSmsDoctor = ifSmsDoctor;
    }

    public int getLeftScore() {
        return leftScore;
    }

    public void setLeftScore(int leftScore) {
        this.leftScore = leftScore;
    }

    public int getRigthScore() {
        return rigthScore;
    }

    public void setRigthScore(int rigthScore) {
        this.rigthScore = rigthScore;
    }

    public String getShowInfo() {
        return showInfo;
    }

    public void setShowInfo(String showInfo) {
        this.showInfo = showInfo;
    }

    public String getShowLevel() {
        return showLevel;
    }

    public void setShowLevel(String showLevel) {
        this.showLevel = showLevel;
    }
}
