/*
 * Response wrapper that adds an ArticleData payload to the fields inherited from BaseResponse. The
 * payload is read and replaced through getData and setData.
 */
package com.bellalia.edc.entity;

import com.bellalia.edc.http.bean.ArticleData;
import com.bellalia.common.http.BaseResponse;

public class ArticleResponse extends BaseResponse {
    private static final long serialVersionUID = -58989349327256886L;

    private ArticleData data;

    public ArticleData getData() {
        return data;
    }

    public void setData(ArticleData data) {
        this.data = data;
    }
}
