package com.bellalia.makejar;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 签名工具
 */
public class MD5 {

    /**
     * Signs the params: the non-empty entries sorted by key are joined as "k1=v1&k2=v2", then
     * "&key=" plus the private key is appended, and the upper-case MD5 of that text is returned.
     */
    public static String getSign(Map<String, Object> params, String privateKey) {
        List<String> keys = new ArrayList<>(params.keySet());
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            Object value = params.get(key);
            if (value == null || String.valueOf(value).length() == 0)
                continue;
            if (sb.length() > 0)
                sb.append('&');
            sb.append(key).append('=').append(value);
        }
        sb.append("&key=").append(privateKey);
        return md5(sb.toString()).toUpperCase();
    }

    public static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
