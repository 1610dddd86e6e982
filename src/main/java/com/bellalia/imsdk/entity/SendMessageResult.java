package com.bellalia.imsdk.entity;

/**
 * Server reply of a message send.
 */
public class SendMessageResult {
    public int resultCode;
    public String resultMsg;
    public Data data;

    public static class Data {
        public String msgId;
        public long sendTime;
        public String gid;
    }
}
