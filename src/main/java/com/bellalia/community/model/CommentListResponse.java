/*
 * Response envelope that carries one CommentModel as its data next to the fields inherited from
 * BaseResponse.
 */
package com.bellalia.community.model;

import com.bellalia.common.http.BaseResponse;

public class CommentListResponse extends BaseResponse {
    private CommentModel data;

    public CommentModel getData() {
        return data;
    }

    public void setData(CommentModel data) {
        this.data = data;
    }
}
