package com.bellalia.edc.http.bean;

/**
 * Both fields are public strings with no accessors, so callers read and write them directly.
 */
public class IntegralModel {

    public String name;  //":"铜牌医生（#1774 积分1）",
    public String price; //":"365.00"
}
