package com.bellalia.healthplanlibrary.patient.http.bean;

import com.bellalia.common.http.BaseResponse;

public class QueryCarePlanByOrderResponse extends BaseResponse {
    
    /**
     * The type here is CareTemplateDetailData, not QueryCarePlanByOrderData. It is null until set.
     */
    private CareTemplateDetailData data;

    /**
     * @return the data
     */
    public CareTemplateDetailData getData() {
        return data;
    }

    /**
     * @param data the data to set
     */
    public void setData(CareTemplateDetailData data) {
        this.data = data;
    }
}
