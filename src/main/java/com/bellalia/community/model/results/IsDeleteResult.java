package com.bellalia.community.model.results;

import com.bellalia.common.http.BaseResponse;

/**
 * Whether a topic or reply was deleted: data 1 deleted, 0 still there.
 */
public class IsDeleteResult extends BaseResponse {
    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
