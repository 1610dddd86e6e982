package com.bellalia.edc.http.bean;

/**
 * Same shape as the other 2Bean replies. An unset resultCode reads 0.
 */
public class MyIntroduce2Bean {


    /**
     * resultCode : 1
     * resultMsg : current userId is illegal
     * detailMsg :
     */

    public int resultCode;
    public String resultMsg;
    public String detailMsg;
}
