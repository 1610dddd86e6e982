/*
 * Public-field holder: result code and message plus nested Data wrapping one User.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.edc.entity.User;

public class SelfProfile2Bean {
    public Data data;
    public int resultCode;
    public String resultMsg;

    public static class Data {
        public User user;
    }
}
