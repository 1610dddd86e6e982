package com.bellalia.common.json;

/**
 * Envelope of a reply read without a typed data part: data keeps the JSON text of "data".
 */
public class EmptyResult {
    public int resultCode;
    public String resultMsg;
    public String detailMsg;
    public String data;
}
