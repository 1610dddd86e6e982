package com.bellalia.common.http;

/**
 * Reply whose data is a plain string.
 */
public class StringResponse extends BaseResponse {
    public String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
