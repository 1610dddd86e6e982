package com.bellalia.imsdk.archive.entity;

import com.bellalia.common.http.BaseResponse;

/**
 * A reply whose data is a yes / no answer.
 */
public class ReturnBooleanResponse extends BaseResponse {
    private boolean data;

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
