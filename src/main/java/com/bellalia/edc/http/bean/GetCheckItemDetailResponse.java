/*
 * Adds a GetCheckItemDetailData payload, with check time, forward days, reminders and checks list,
 * to BaseResponse.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;

public class GetCheckItemDetailResponse extends BaseResponse {

    private GetCheckItemDetailData data;

    public GetCheckItemDetailData getData() {
        return data;
    }

    public void setData(GetCheckItemDetailData data) {
        this.data = data;
    }
}
