/*
 * Response wrapper whose payload is a list of FindPackDrugViewData entries rather than one object;
 * getData returns the same list reference that setData received, or null before then.
 */
package com.bellalia.healthplanlibrary.patient.http.bean;

import com.bellalia.common.http.BaseResponse;

import java.util.List;

public class GetMedicalCareDetailResponse extends BaseResponse {

    private List<FindPackDrugViewData> data;

    /**
     * @return the data
     */
    public List<FindPackDrugViewData> getData() {
        return data;
    }

    /**
     * @param data
     *            the data to set
     */
    public void setData(List<FindPackDrugViewData> data) {
        this.data = data;
    }

}
