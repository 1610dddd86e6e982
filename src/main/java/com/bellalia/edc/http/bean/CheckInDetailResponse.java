/*
 * Response wrapper whose data field holds a single CheckInDetail entity, with a plain getter and
 * setter.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;
import com.bellalia.edc.entity.CheckInDetail;

public class CheckInDetailResponse extends BaseResponse {

    private CheckInDetail data;

    public CheckInDetail getData() {
        return data;
    }
    public void setData(CheckInDetail data) {
        this.data = data;
    }

}
