/*
 * Carries a reply whose payload is a list of FindPackDrugViewData, one entry per packaged drug,
 * alongside the common BaseResponse fields.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;

import java.util.List;

public class FindPackDrugViewResponse extends BaseResponse {

    private List<FindPackDrugViewData> data;

    public List<FindPackDrugViewData> getData() {
        return data;
    }

    public void setData(List<FindPackDrugViewData> data) {
        this.data = data;
    }
}
