package com.bellalia.healthplanlibrary.patient.http.bean;

import com.bellalia.common.http.BaseModel;

/**
 * Holds the generated care-plan link. carePlanUrl stays null until set.
 */
public class GenerateLinkByCarePlanData extends BaseModel {

    private String carePlanUrl;
    
    /**
     * @return the carePlanUrl
     */
    public String getCarePlanUrl() {
        return carePlanUrl;
    }
    /**
     * @param carePlanUrl the carePlanUrl to set
     */
    public void setCarePlanUrl(String carePlanUrl) {
        this.carePlanUrl = carePlanUrl;
    }
    
    
}
