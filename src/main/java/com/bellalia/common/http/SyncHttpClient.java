package com.bellalia.common.http;

import android.content.Context;
import android.text.TextUtils;

import com.bellalia.common.compat.DcNetCompat;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

/**
 * Blocking HTTP client: each call waits for the reply body and returns it as text. The requests
 * go through DcNet (token, device and the configured environment are added there). Must not be
 * called on the main thread.
 */
public class SyncHttpClient {
    private static volatile SyncHttpClient instance;

    protected Context mContext;
    protected String userAgent;

    protected SyncHttpClient(Context context) {
        if (context != null) {
            Context app = context.getApplicationContext();
            mContext = app != null ? app : context;
        }
    }

    public static SyncHttpClient getInstance(Context context) {
        if (instance == null) {
            synchronized (SyncHttpClient.class) {
                if (instance == null) {
                    instance = new SyncHttpClient(context);
                }
            }
        }
        return instance;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String get(Context context, String url, RequestParams params) throws HttpException {
        return send(url, params, null, "GET");
    }

    public String post(Context context, String url, RequestParams params) throws HttpException {
        return send(url, params, null, "POST");
    }

    /**
     * POST with a JSON body; the params still go along as form/query parameters.
     */
    public String postRestful(Context context, String url, RequestParams params, String json) throws HttpException {
        return send(url, params, json, "POST");
    }

    protected String send(String url, RequestParams params, String json, String method) throws HttpException {
        if (TextUtils.isEmpty(url)) {
            throw new HttpException("empty url");
        }
        Header[] headers = TextUtils.isEmpty(userAgent) ? null
                : new Header[]{new BasicHeader("User-Agent", userAgent)};
        String result;
        try {
            result = DcNetCompat.SyncHttpClient_sendRequest(url, headers, params, json, method);
        } catch (Exception e) {
            throw new HttpException("request failed: " + url, e);
        }
        if (result == null) {
            throw new HttpException("no response: " + url);
        }
        return result;
    }
}
