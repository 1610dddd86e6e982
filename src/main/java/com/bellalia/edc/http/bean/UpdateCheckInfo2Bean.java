/*
 * Public-field holder for an int result code and two message strings.
 */
package com.bellalia.edc.http.bean;

public class UpdateCheckInfo2Bean {
    public int resultCode;
    public String detailMsg;
    public String resultMsg;
}
