/*
 * Wraps one shared Gson instance to read JSON into a class or a generic Type and to write objects
 * back to JSON. Both parse methods return null for an empty string, a null target or a parse
 * error, which is logged, so callers must check for null.
 */
package com.bellalia.common.json;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson-based parsing; an empty or unreadable body gives null.
 */
public class GJson {
    private static final String TAG = "GJson";
    private static final Gson GSON = new Gson();

    public static <T> T parseObject(String json, Class<T> cls) {
        if (TextUtils.isEmpty(json) || cls == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, cls);
        } catch (Exception e) {
            Log.e(TAG, "parseObject failed for " + cls.getName(), e);
            return null;
        }
    }

    public static <T> T parseObject(String json, Type type) {
        if (TextUtils.isEmpty(json) || type == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            Log.e(TAG, "parseObject failed for " + type, e);
            return null;
        }
    }

    /**
     * Unlike the parse methods, this has no guard, so an exception from Gson reaches the caller.
     */
    public static String toJSONString(Object obj) {
        return GSON.toJson(obj);
    }
}
