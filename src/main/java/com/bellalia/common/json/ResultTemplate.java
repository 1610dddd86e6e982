package com.bellalia.common.json;

/**
 * Envelope of a reply with a typed data part. resultCode 1 means success.
 */
public class ResultTemplate<T> {
    public int resultCode;
    public String resultMsg;
    public String detailMsg;
    public T data;
}
