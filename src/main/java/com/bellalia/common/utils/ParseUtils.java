/*
 * Converts strings to numbers without throwing: null, empty or unparsable input yields zero, and
 * only the unparsable case is logged.
 */
package com.bellalia.common.utils;

import android.text.TextUtils;
import android.util.Log;

public class ParseUtils {
    public static final String TAG = "ParseUtils";

    /**
     * A malformed or out-of-range value such as "abc" or "99999999999999999999" logs a warning and
     * returns 0, so callers cannot tell a real "0" from a failure.
     */
    public static long parseLong(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Long.parseLong(value);
        }catch (Exception e){
            Log.w(TAG, "parseLong: value = " + value, e);
        }
        return 0;
    }

    /**
     * Decimal input fails here, so "12.5" gives 0 rather than 12.
     */
    public static int parseInt(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Integer.parseInt(value);
        }catch (Exception e){
            Log.w(TAG, "parseInt: value = " + value, e);
        }
        return 0;
    }

    public static double parseDouble(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Double.parseDouble(value);
        }catch (Exception e){
            Log.w(TAG, "parseDouble: value = " + value, e);
        }
        return 0;
    }

    public static float parseFloat(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Float.parseFloat(value);
        }catch (Exception e){
            Log.w(TAG, "parseFloat: value = " + value, e);
        }
        return 0;
    }
}
