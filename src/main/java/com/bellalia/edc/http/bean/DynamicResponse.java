/*
 * Adds a DynamicData payload, null until set, to the common BaseResponse reply fields.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;

public class DynamicResponse extends BaseResponse {
    private DynamicData data;

    public DynamicData getData() {
        return data;
    }

    public void setData(DynamicData data) {
        this.data = data;
    }
}
