package com.bellalia.common.utils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * HMAC-SHA1 signatures.
 */
public class HMACSHA1 {
    private static final String HMAC_SHA1 = "HmacSHA1";

    /**
     * The raw 20-byte HMAC-SHA1 of data (UTF-8) with key.
     */
    public static byte[] getSignature(String data, String key) throws Exception {
        Mac mac = Mac.getInstance(HMAC_SHA1);
        SecretKeySpec keySpec = new SecretKeySpec(key.getBytes("UTF-8"), mac.getAlgorithm());
        mac.init(keySpec);
        return mac.doFinal(data.getBytes("UTF-8"));
    }
}
