/*
 * Adds a FindOrderData payload from the health-plan patient library to the common BaseResponse
 * fields, with its own fixed serialVersionUID for Java serialization.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.healthplanlibrary.patient.http.bean.FindOrderData;
import com.bellalia.common.http.BaseResponse;

public class FindOrderResponse extends BaseResponse {

    private static final long serialVersionUID = -2730780568620541459L;
    private FindOrderData data;

    public FindOrderData getData() {
        return data;
    }

    public void setData(FindOrderData data) {
        this.data = data;
    }

}
