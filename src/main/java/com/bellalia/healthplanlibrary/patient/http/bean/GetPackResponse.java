package com.bellalia.healthplanlibrary.patient.http.bean;

import com.bellalia.common.http.BaseResponse;

public class GetPackResponse extends BaseResponse {

    /**
     * Stored and returned as is. It is null until set.
     */
    private GetPackData data;

    /**
     * @return the data
     */
    public GetPackData getData() {
        return data;
    }

    /**
     * @param data
     *            the data to set
     */
    public void setData(GetPackData data) {
        this.data = data;
    }

}
