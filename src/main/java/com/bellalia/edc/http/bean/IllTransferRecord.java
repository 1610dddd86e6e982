/*
 * Records one transfer of a case between two doctors: who sent it, who received it, and when each
 * step happened. All four values go through plain getters and setters.
 */
package com.bellalia.edc.http.bean;

public class IllTransferRecord extends BaseModel {

    private String receiveDoctorName;
    private String transferDoctorName;
    /**
     * Both times are primitive longs, so an absent value reads as 0 rather than null.
     */
    private long receiveTime;
    private long transferTime;

    public String getReceiveDoctorName() {
        return receiveDoctorName;
    }

    public void setReceiveDoctorName(String receiveDoctorName) {
        this.receiveDoctorName = receiveDoctorName;
    }

    public String getTransferDoctorName() {
        return transferDoctorName;
    }

    public void setTransferDoctorName(String transferDoctorName) {
        this.transferDoctorName = transferDoctorName;
    }

    public long getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(long receiveTime) {
        this.receiveTime = receiveTime;
    }

    public long getTransferTime() {
        return transferTime;
    }

    public void setTransferTime(long transferTime) {
        this.transferTime = transferTime;
    }
}
