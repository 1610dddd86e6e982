/*
 * Extends BaseResponse with a typed StatusModel payload, read and written through getData and
 * setData.
 */
package com.bellalia.healthplanlibrary.entity;

import com.bellalia.common.http.BaseResponse;

public class StatusResponse extends BaseResponse{

    private StatusModel data;

    public StatusModel getData() {
        return data;
    }

    public void setData(StatusModel data) {
        this.data = data;
    }
}
