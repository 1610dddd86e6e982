package com.bellalia.edc.entity;

/**
 * resultCode is 0 until set, which is none of 1 to 3.
 */
public class UpdateUserTag2Bean {
    /**detailMsg仅在resultCode!=1时有效*/
    public String detailMsg;
    /**1：成功 2:服务器繁忙 3：传递参数有误*/
    public int    resultCode;
    /**resultMsg仅在resultCode!=1时有效*/
    public String resultMsg;
}
