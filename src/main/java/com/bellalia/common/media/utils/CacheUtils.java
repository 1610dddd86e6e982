package com.bellalia.common.media.utils;

import android.content.Context;

import com.bellalia.common.media.config.UserInfo;

/**
 * Keys of cached responses: one set per user and environment, so switching either never shows the
 * other's data.
 */
public class CacheUtils {

    public static String getCacheKey(Context context, String key) {
        String userId = "";
        String env = "";
        if (context != null) {
            userId = UserInfo.getInstance(context).getId();
        }
        try {
            env = MedicineApplication.getEnviroment();
        } catch (Exception e) {
            env = "";
        }
        return "medicine_" + env + "_" + userId + "_" + key;
    }
}
