/*
 * Response envelope that holds one ReplyModel as its data beside the BaseResponse fields.
 */
package com.bellalia.community.model;

import com.bellalia.common.http.BaseResponse;

public class ReplyListResponse extends BaseResponse {
    private ReplyModel data;

    public ReplyModel getData() {
        return data;
    }

    public void setData(ReplyModel data) {
        this.data = data;
    }
}
