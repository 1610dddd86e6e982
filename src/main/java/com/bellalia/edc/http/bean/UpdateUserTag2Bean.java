/*
 * Public-field holder for an int result code and two message strings.
 */
package com.bellalia.edc.http.bean;

public class UpdateUserTag2Bean {
    public String detailMsg;
    public int resultCode;
    public String resultMsg;
}
