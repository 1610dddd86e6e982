package com.bellalia.common.utils;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.Volley;

/**
 * A Volley queue for one screen. Every request is tagged with the screen's key (and an optional
 * extra tag), so the screen can cancel all its requests when it closes.
 */
public class FastVolley {
    /** Timeout of a default request, ms. */
    public static final int DEFAULT_TIMEOUT = 15000;
    /** Timeout of a short request, ms. */
    public static final int SHORT_TIMEOUT = 5000;

    private final RequestQueue mQueue;
    private boolean started;

    public FastVolley(Context context) {
        mQueue = Volley.newRequestQueue(context.getApplicationContext());
        started = true;
    }

    public void start() {
        if (!started) {
            mQueue.start();
            started = true;
        }
    }

    public void stop() {
        mQueue.stop();
        started = false;
    }

    public void addDefaultRequest(String key, Request<?> req) {
        addRequest(key, req, new DefaultRetryPolicy(DEFAULT_TIMEOUT, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    public void addShortRequest(String key, Request<?> req) {
        addRequest(key, req, new DefaultRetryPolicy(SHORT_TIMEOUT, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    /**
     * The request's own tag, if any, is kept inside the key so cancelAll(key, tag) finds it.
     */
    public void addRequest(String key, Request<?> req, RetryPolicy retryPolicy) {
        if (req == null) {
            return;
        }
        if (retryPolicy != null) {
            req.setRetryPolicy(retryPolicy);
        }
        Object tag = req.getTag();
        req.setTag(tag == null ? key : key + tag);
        mQueue.add(req);
    }

    /**
     * Cancels every request added with key.
     */
    public void cancelAll(final String key) {
        mQueue.cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                Object tag = request.getTag();
                return tag instanceof String && ((String) tag).startsWith(key);
            }
        });
    }

    /**
     * Cancels the requests added with key whose own tag was tag.
     */
    public void cancelAll(String key, Object tag) {
        final String fullTag = key + tag;
        mQueue.cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                return fullTag.equals(request.getTag());
            }
        });
    }
}
