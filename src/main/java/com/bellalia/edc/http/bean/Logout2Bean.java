package com.bellalia.edc.http.bean;

/**
 * Plain public fields outside BaseResponse. An unset resultCode reads 0.
 */
public class Logout2Bean {

    /**
     * resultCode : 1
     * resultMsg : current userId is illegal
     * detailMsg :
     */

    public int resultCode;
    public String resultMsg;
    public String detailMsg;
}
