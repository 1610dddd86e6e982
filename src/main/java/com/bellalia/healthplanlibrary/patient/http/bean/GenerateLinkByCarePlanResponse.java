/*
 * Response wrapper that adds one GenerateLinkByCarePlanData payload, holding a care plan URL, to
 * the fields inherited from BaseResponse.
 */
package com.bellalia.healthplanlibrary.patient.http.bean;

import com.bellalia.common.http.BaseResponse;

public class GenerateLinkByCarePlanResponse extends BaseResponse {

    private GenerateLinkByCarePlanData data;

    /**
     * @return the data
     */
    public GenerateLinkByCarePlanData getData() {
        return data;
    }

    /**
     * @param data
     *            the data to set
     */
    public void setData(GenerateLinkByCarePlanData data) {
        this.data = data;
    }

}
