/*
 * Builds a GET address by appending a map of parameters to a URL, in the map's iteration order.
 */
package com.bellalia.net.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class UrlUtils {
    /**
     * Appends the params to the url as a query string, after "&" when the url already has one.
     * With urlEncoder the keys and values are URL-encoded as UTF-8.
     */
    public static String formatUrl(String url, Map<String, String> params, boolean urlEncoder) {
        if (url == null)
            url = "";
        if (params == null || params.isEmpty())
            return url;
        StringBuilder sb = new StringBuilder(url);
        boolean hasQuery = url.contains("?");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // An empty or null key is skipped entirely. A null value becomes an empty one, giving
            // "key=".
            if (TextUtils.isEmpty(entry.getKey()))
                continue;
            if (!hasQuery) {
                sb.append('?');
                hasQuery = true;
            } else if (sb.charAt(sb.length() - 1) != '?' && sb.charAt(sb.length() - 1) != '&') {
                sb.append('&');
            }
            String value = entry.getValue() == null ? "" : entry.getValue();
            sb.append(urlEncoder ? encode(entry.getKey()) : entry.getKey())
                    .append('=')
                    .append(urlEncoder ? encode(value) : value);
        }
        return sb.toString();
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }
}
