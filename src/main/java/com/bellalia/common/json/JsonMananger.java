/*
 * Converts JSON to beans or lists, and beans back to JSON. Each parse first tries fastjson. If
 * that throws, the failure is logged as a warning and Gson retries the same text. Null comes back
 * only when Gson throws too. Serialization uses fastjson alone.
 */
package com.bellalia.common.json;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * JSON conversion used by the actions and screens. Parsing uses fastjson and falls back to Gson
 * for classes fastjson cannot build; a body neither can read gives null.
 */
public class JsonMananger {
    private static final String TAG = "JsonMananger";
    private static final Gson GSON = new Gson();

    /**
     * 将json字符串转换成java对象；空串或无法解析时返回null
     */
    public static <T> T jsonToBean(String json, Class<T> cls) {
        if (TextUtils.isEmpty(json) || cls == null) {
            return null;
        }
        try {
            return JSON.parseObject(json, cls);
        } catch (Exception e) {
            Log.w(TAG, "jsonToBean fastjson failed for " + cls.getName() + ": " + e.getMessage());
        }
        // Reached only after fastjson threw; a null that fastjson returns without throwing goes
        // back to the caller with no Gson retry.
        try {
            return GSON.fromJson(json, cls);
        } catch (Exception e) {
            Log.e(TAG, "jsonToBean failed for " + cls.getName(), e);
            return null;
        }
    }

    /**
     * 将json数组字符串转换成list；空串或无法解析时返回null
     */
    public static <T> List<T> jsonToList(String json, Class<T> cls) {
        if (TextUtils.isEmpty(json) || cls == null) {
            return null;
        }
        try {
            return JSON.parseArray(json, cls);
        } catch (Exception e) {
            Log.w(TAG, "jsonToList fastjson failed for " + cls.getName() + ": " + e.getMessage());
        }
        try {
            // TypeToken.getParameterized builds List<cls> at runtime, so Gson creates elements of
            // cls rather than generic maps.
            return GSON.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
        } catch (Exception e) {
            Log.e(TAG, "jsonToList failed for " + cls.getName(), e);
            return null;
        }
    }

    /**
     * 将java对象转换成json字符串；null 得到 "null"
     */
    public static String beanToJson(Object obj) {
        return JSON.toJSONString(obj);
    }
}
