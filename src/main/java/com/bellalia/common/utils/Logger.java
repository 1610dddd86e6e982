/*
 * Forwards tagged messages to Android's Log at each level, but only while the public isDebug flag
 * is true; any code can switch it at runtime.
 */
package com.bellalia.common.utils;

import android.util.Log;

/**
 * App log; isDebug off silences it.
 */
public class Logger {
    public static boolean isDebug = true;

    public static void v(String tag, String msg) {
        // String.valueOf logs a null message as the text "null".
        if (isDebug) Log.v(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (isDebug) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (isDebug) Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        if (isDebug) Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (isDebug) Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (isDebug) Log.e(tag, String.valueOf(msg), tr);
    }
}
