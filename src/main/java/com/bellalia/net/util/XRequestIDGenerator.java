/*
 * Hands out one shared generator whose IDs are random UUIDs with the dashes removed, giving 32 hex
 * characters.
 */
package com.bellalia.net.util;

import java.util.UUID;

/**
 * 为每个请求生成唯一的 XRequestID 头
 */
public class XRequestIDGenerator {
    private static final XRequestIDGenerator instance = new XRequestIDGenerator();

    private XRequestIDGenerator() {
    }

    public static XRequestIDGenerator get() {
        return instance;
    }

    public String generate() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
