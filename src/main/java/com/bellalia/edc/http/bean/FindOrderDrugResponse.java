/*
 * Adds a FindOrderDrugData payload, which wraps the drug suggestion list, to the common
 * BaseResponse fields.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;

public class FindOrderDrugResponse extends BaseResponse{
    private FindOrderDrugData data;

    public FindOrderDrugData getData() {
        return data;
    }

    public void setData(FindOrderDrugData data) {
        this.data = data;
    }
}
