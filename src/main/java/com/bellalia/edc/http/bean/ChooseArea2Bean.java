/*
 * Standalone bean with a result code, messages and an Area array; it extends no base class.
 */
package com.bellalia.edc.http.bean;

/**
 * "data": [
 {
 "id": "666",
 "name": "测试地域"
 }
 ]
 */

public class ChooseArea2Bean {

    public String detailMsg;
    public int resultCode;
    public String resultMsg;

    public com.bellalia.edc.im.entity.Area[] data;

}
