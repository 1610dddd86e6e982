/*
 * Response envelope carrying one FirstReplyModel in its data field, alongside the fields inherited
 * from BaseResponse.
 */
package com.bellalia.community.model;

import com.bellalia.common.http.BaseResponse;

public class FirstReplyResponse extends BaseResponse {
    private FirstReplyModel data;

    public FirstReplyModel getData() {
        return data;
    }

    public void setData(FirstReplyModel data) {
        this.data = data;
    }
}
