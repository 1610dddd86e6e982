/*
 * Pairs the common BaseResponse reply fields with a DepartmentData payload read through getData.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;

public class DepartmentResponse extends BaseResponse {

    private DepartmentData data;

    public DepartmentData getData() {
        return data;
    }

    public void setData(DepartmentData data) {
        this.data = data;
    }
}
