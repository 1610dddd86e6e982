/*
 * Adds a FriendListConsultData payload to the common BaseResponse fields, with its own fixed
 * serialVersionUID for Java serialization; data is null until set.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;

public class FriendListConsultResponse extends BaseResponse {
    private static final long serialVersionUID = 7213088561853185794L;

    private FriendListConsultData data;

    public FriendListConsultData getData() {
        return data;
    }

    public void setData(FriendListConsultData data) {
        this.data = data;
    }

}
