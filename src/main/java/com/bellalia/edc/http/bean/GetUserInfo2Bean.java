/*
 * Standalone result bean, not a BaseResponse, with public status fields and a Friend payload.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.edc.im.entity.Friend;

public class GetUserInfo2Bean {

    public int resultCode;
    public String detailMsg;
    public String resultMsg;
    public Friend data;
}
