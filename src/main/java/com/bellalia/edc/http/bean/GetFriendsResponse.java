/*
 * Adds a GetFriendsData payload, which holds the CircleFriend users list, to the common
 * BaseResponse fields, with a fixed serialVersionUID.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;

public class GetFriendsResponse extends BaseResponse {

    private static final long serialVersionUID = -5577888408104290067L;
    private GetFriendsData data;

    public GetFriendsData getData() {
        return data;
    }

    public void setData(GetFriendsData data) {
        this.data = data;
    }

}
