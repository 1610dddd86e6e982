package com.bellalia.common.media.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key/value settings of the medicine module, kept in one preferences file shared by every caller.
 */
public class SharedPreferenceUtil {
    public static final String SP_NAME = "bellalia_medicine_config";

    private static SharedPreferences getSp(Context context) {
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSp(context).getBoolean(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        getSp(context).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return getSp(context).getLong(key, defValue);
    }

    public static void remove(Context context, String key) {
        getSp(context).edit().remove(key).apply();
    }

}
