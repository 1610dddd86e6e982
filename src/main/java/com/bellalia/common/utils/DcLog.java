package com.bellalia.common.utils;

import android.util.Log;

/**
 * Log of the common module; DEBUG off silences it.
 */
public class DcLog {
    public static boolean DEBUG = true;

    public static void d(String tag, String msg) {
        if (DEBUG) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (DEBUG) Log.i(tag, String.valueOf(msg));
    }

}
