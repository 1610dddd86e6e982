/*
 * Response wrapper that carries one GetPatientInfoData payload on top of BaseResponse's fields and
 * declares its own fixed serialVersionUID; the accessors store and return the payload reference
 * unchanged.
 */
package com.bellalia.healthplanlibrary.patient.http.bean;

import com.bellalia.common.http.BaseResponse;

public class GetPatientInfoResponse extends BaseResponse {

    private static final long serialVersionUID = -87877878542786764L;

    private GetPatientInfoData data;

    /**
     * @return the data
     */
    public GetPatientInfoData getData() {
        return data;
    }

    /**
     * @param data
     *            the data to set
     */
    public void setData(GetPatientInfoData data) {
        this.data = data;
    }

}
