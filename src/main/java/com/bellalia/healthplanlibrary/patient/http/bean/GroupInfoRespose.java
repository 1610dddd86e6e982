/*
 * Response wrapper that holds one GroupInfoData payload on top of BaseResponse's fields; the
 * payload is null until setData is called.
 */
package com.bellalia.healthplanlibrary.patient.http.bean;

import com.bellalia.common.http.BaseResponse;

public class GroupInfoRespose extends BaseResponse {

    private GroupInfoData data;

    public GroupInfoData getData() {
        return data;
    }

    public void setData(GroupInfoData data) {
        this.data = data;
    }

}
