/*
 * Holds two link strings, a care-plan URL and a follow URL, each set and read independently;
 * either stays null until its setter is called.
 */
package com.bellalia.edc.http.bean;

public class GenerateLinkByCarePlanData extends BaseModel {
    private String carePlanUrl;
    private String followUrl;

    public String getCarePlanUrl() {
        return carePlanUrl;
    }

    public void setCarePlanUrl(String carePlanUrl) {
        this.carePlanUrl = carePlanUrl;
    }

    public String getFollowUrl() {
        return followUrl;
    }

    public void setFollowUrl(String followUrl) {
        this.followUrl = followUrl;
    }
}
