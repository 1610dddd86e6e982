package com.bellalia.common.http;

import android.support.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.Response;

/**
 * Request that remembers a redirect target separately from the URL it was created with.
 */
public abstract class VolleyRequestOld<T> extends Request<T> {
    private String mRedirectUrl;
    /**
     * Creates a new request for the given URL.
     * @param url the URL to fetch
     * @param listener the error listener to receive errors
     */
    public VolleyRequestOld(String url, Response.ErrorListener listener) {
        super(url, listener);

    }

    public VolleyRequestOld(int method, String url, @Nullable Response.ErrorListener listener) {
        super(method, url, listener);

    }

    /**
     * 获取被重定向后的URL，未重定向时返回原始URL
     */
    @Override
    public String getUrl() {
        // Once a redirect URL is set, all getUrl callers see it. Setting null restores the
        // original URL.
        return mRedirectUrl != null ? mRedirectUrl : super.getUrl();
    }

    /**
     * 获取原始请求URL
     */
    public String getOriginUrl() {
        return super.getUrl();
    }

    public void setRedirectUrl(String url) {
        this.mRedirectUrl = url;
    }
}
