/*
 * Response envelope carrying one TopicDetailModel as its data, with the shared status fields
 * inherited from BaseResponse.
 */
package com.bellalia.community.model;

import com.bellalia.common.http.BaseResponse;

public class TopicDetailResponse extends BaseResponse {
    private TopicDetailModel data;

    public TopicDetailModel getData() {
        return data;
    }

    public void setData(TopicDetailModel data) {
        this.data = data;
    }
}
