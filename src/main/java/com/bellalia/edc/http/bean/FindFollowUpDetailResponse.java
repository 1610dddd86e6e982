/*
 * Adds a FindFollowUpDetailData payload, imported from the health-plan doctor library rather than
 * this package, to the common BaseResponse fields.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.healthplanlibrary.doctor.http.bean.FindFollowUpDetailData;
import com.bellalia.common.http.BaseResponse;

public class FindFollowUpDetailResponse extends BaseResponse {
    private FindFollowUpDetailData data;

    public FindFollowUpDetailData getData() {
        return data;
    }

    public void setData(FindFollowUpDetailData data) {
        this.data = data;
    }
}
