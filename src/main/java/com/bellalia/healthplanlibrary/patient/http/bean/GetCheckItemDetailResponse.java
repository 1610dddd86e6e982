/*
 * Response wrapper that pairs BaseResponse's inherited fields with one GetCheckItemDetailData
 * payload, which holds a check bill id, a time string, check items, forward days and reminders.
 */
package com.bellalia.healthplanlibrary.patient.http.bean;

import com.bellalia.common.http.BaseResponse;

public class GetCheckItemDetailResponse extends BaseResponse {

    private static final long serialVersionUID = -9868779654321564L;

    private GetCheckItemDetailData data;

    /**
     * @return the data
     */
    public GetCheckItemDetailData getData() {
        return data;
    }

    /**
     * @param data
     *            the data to set
     */
    public void setData(GetCheckItemDetailData data) {
        this.data = data;
    }

}
