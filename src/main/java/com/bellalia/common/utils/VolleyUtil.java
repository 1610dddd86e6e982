package com.bellalia.common.utils;

import android.content.Context;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's one Volley queue and request parameter helpers.
 */
public class VolleyUtil {
    private static RequestQueue queue;

    public static synchronized RequestQueue getQueue(Context context) {
        if (queue == null) {
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return queue;
    }

    /**
     * Every value as text; null values are left out.
     */
    public static HashMap<String, String> makeParam(Map<String, ?> param) {
        HashMap<String, String> result = new HashMap<>();
        if (param == null) {
            return result;
        }
        for (Map.Entry<String, ?> entry : param.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                result.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return result;
    }

    /**
     * Volley refuses null keys or values: they are dropped; null gives an empty map.
     */
    public static Map<String, String> checkParam(Map<String, String> params) {
        HashMap<String, String> result = new HashMap<>();
        if (params == null) {
            return result;
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                result.put(entry.getKey(), entry.getValue());
            }
        }
        return result;
    }

    /**
     * A listener that only logs the response under tag.
     */
    public static Response.Listener<String> getEmptyListener(final String tag) {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("VolleyUtil", tag + " response: " + response);
            }
        };
    }
}
