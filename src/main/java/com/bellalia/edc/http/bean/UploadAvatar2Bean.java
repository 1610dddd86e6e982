/*
 * Public-field result of an avatar upload: code, two messages, and Data holding two URL strings.
 */
package com.bellalia.edc.http.bean;

/**
 * <p>Describe:上传头像的Bean</p>
 */
public class UploadAvatar2Bean {
    public Data data;
    public String detailMsg;
    public int resultCode;
    public String resultMsg;

    public static class Data {
        public String oUrl;
        public String tUrl;
    }
}
