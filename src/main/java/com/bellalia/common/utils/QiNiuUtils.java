package com.bellalia.common.utils;

import android.text.TextUtils;

/**
 * Download domains of the files uploaded to Qiniu. The domain depends on the environment: each
 * bucket is reached at "bucket" + the environment's suffix (set with changeEnv).
 */
public class QiNiuUtils {
    /** Suffix of the production environment. */
    public static final String DEFAULT_ENV = ".file.storage.example";

    private static String envSuffix = DEFAULT_ENV;

    public static void changeEnv(String suffix) {
        if (!TextUtils.isEmpty(suffix)) {
            envSuffix = suffix;
        }
    }

    /**
     * "http://" + bucket + suffix, e.g. bucket "avatar" gives "http://avatar.file.storage.example".
     */
    public static String getDomain(String bucket) {
        return "http://" + bucket + envSuffix;
    }

    /**
     * The download URL of key in bucket.
     */
    public static String getFileUrl(String bucket, String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        if (key.startsWith("http://") || key.startsWith("https://")) {
            return key;
        }
        return getDomain(bucket) + "/" + key;
    }
}
