/*
 * Adds a GenerateLinkByCarePlanData payload, holding the care-plan and follow URLs, to the common
 * BaseResponse fields.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;

public class GenerateLinkByCarePlanResponse extends BaseResponse {
    private GenerateLinkByCarePlanData data;

    public GenerateLinkByCarePlanData getData() {
        return data;
    }

    public void setData(GenerateLinkByCarePlanData data) {
        this.data = data;
    }
}
