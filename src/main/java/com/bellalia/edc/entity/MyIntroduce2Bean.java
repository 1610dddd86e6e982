/*
 * Result holder with a numeric code and two message strings.
 */
package com.bellalia.edc.entity;

public class MyIntroduce2Bean {
    /**详情仅在resultCode！=1时有效*/
    public String detailMsg;
    /**1:成功 2:服务器错误*/
    public int    resultCode;
    /**详情仅在resultCode！=1时有效*/
    public String resultMsg;
}
