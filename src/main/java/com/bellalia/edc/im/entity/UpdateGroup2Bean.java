/*
 * Holds a server reply: result code, message, detail text and a nested group id with its type.
 */
package com.bellalia.edc.im.entity;

public class UpdateGroup2Bean {
    public String detailMsg;

    public data data;

    public static class data {
        public String gid;
        public int type;
    }

    public int resultCode;
    public String resultMsg;
}
