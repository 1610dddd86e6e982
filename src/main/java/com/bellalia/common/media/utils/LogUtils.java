package com.bellalia.common.media.utils;

import android.util.Log;

/**
 * Debug log of the medicine module; switch it off with isDebug.
 */
public class LogUtils {
    public static boolean isDebug = true;
    public static final String TAG = "bellalia";

    public static void burtLog(String msg) {
        if (isDebug) {
            Log.d(TAG, msg == null ? "null" : msg);
        }
    }

}
