/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the hex text; null input or any failure
 * returns null.
 */
package com.bellalia.common.utils;

import java.security.MessageDigest;

/**
 * MD5 digests as 32 lower-case hex digits.
 */
public class MD5 {

    public static String stringToMD5(String string) {
        if (string == null) {
            return null;
        }
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] hash = md.digest(string.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                // b & 0xFF turns negative bytes into 0 to 255, and values below 0x10 get a leading
                // zero to keep two digits: 0x0A gives "0a", not "a".
                if ((b & 0xFF) < 0x10) {
                    hex.append('0');
                }
                hex.append(Integer.toHexString(b & 0xFF));
            }
            return hex.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
