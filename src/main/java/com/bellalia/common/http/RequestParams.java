/*
 * Gathers request parameters as string pairs in a LinkedHashMap, so getParamString and
 * getUrlParams list them in the order each key was first put. Every put overload, putAll and both
 * value constructors funnel into put(String, String). Numbers and objects become text with
 * String.valueOf before the null check there.
 */
package com.bellalia.common.http;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Form parameters of a request, kept in insertion order. A null key or value is not stored.
 */
public class RequestParams {
    /**
     * Putting an existing key again replaces its value but keeps its first position, as
     * LinkedHashMap does.
     */
    protected final Map<String, String> urlParams = new LinkedHashMap<String, String>();

    public RequestParams() {
    }

    public RequestParams(Map<String, String> source) {
        putAll(source);
    }

    public RequestParams(String key, String value) {
        put(key, value);
    }

    public void put(String key, String value) {
        if (key != null && value != null) {
            urlParams.put(key, value);
        }
    }

    public void put(String key, int value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, long value) {
        put(key, String.valueOf(value));
    }

    /**
     * A null object is skipped here; passing it on would make String.valueOf store the text
     * "null".
     */
    public void put(String key, Object value) {
        if (value != null) {
            put(key, String.valueOf(value));
        }
    }

    public void putAll(Map<String, String> map) {
        if (map == null) {
            return;
        }
        for (Map.Entry<String, String> entry : map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    public void remove(String key) {
        urlParams.remove(key);
    }

    public boolean has(String key) {
        return urlParams.containsKey(key);
    }

    public String get(String key) {
        return urlParams.get(key);
    }

    /**
     * Returns the live map, not a copy, so entries added through it skip the null check in put.
     */
    public Map<String, String> getUrlParams() {
        return urlParams;
    }

    /**
     * key=value pairs joined with '&', values not encoded; used for cache keys and logs.
     */
    public String getParamString() {
        StringBuilder sb = new StringBuilder();
        // Example: put("a","1") then put("b","2") gives "a=1&b=2"; with no params the result is
        // "".
        for (Map.Entry<String, String> entry : urlParams.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return getParamString();
    }
}
