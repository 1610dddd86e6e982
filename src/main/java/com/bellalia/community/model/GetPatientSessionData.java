package com.bellalia.community.model;

/**
 * The customer-service session opened for a patient: gid is the chat group id.
 */
public class GetPatientSessionData {
    private String gid;

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }
}
