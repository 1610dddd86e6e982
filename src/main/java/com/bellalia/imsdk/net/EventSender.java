/*
 * Sends a typed event over Volley and reports success or failure through an optional callback. One
 * lazily created instance holds the application context in a static field. Each send cancels
 * queued requests tagged "sendEvent" before adding a new one under that tag. A reply counts as
 * success only when it parses as a result with resultCode 1. The shorter overloads fill in null
 * headers, a null listener and an expiry of 0.
 */
package com.bellalia.imsdk.net;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bellalia.common.json.ResultTemplate;
import com.bellalia.common.utils.VolleyUtil;

import java.util.HashMap;
import java.util.Map;

public class EventSender {
    private static EventSender mInstance;
    /**
     * Static and set from getApplicationContext(), so the singleton holds the application context
     * rather than the caller's context.
     */
    private static Context mContext;

    public interface OnResultListener {
        public void onResult(boolean success);
    }

    private EventSender() {
    }

    private EventSender(Context context) {
        mContext = context;
    }

    /**
     * The context passed on later calls is ignored once the instance exists.
     */
    public static EventSender getInstance(Context context) {
        if (null == mInstance) {
            mInstance = new EventSender(context.getApplicationContext());
        }
        return mInstance;
    }

    /**
     * A null headers map is replaced with an empty one before being handed to the request.
     */
    public void sendEvent(final int type, final String data, Map<String, String> headers, final OnResultListener listener, int expireSec) {
        if (headers == null) {
            headers = new HashMap<String, String>();
        }

        RequestQueue requestQueue = VolleyUtil.getQueue(mContext);
        // only the latest pending event is kept
        requestQueue.cancelAll("sendEvent");
        SendEventRequest request = new SendEventRequest(type, data, headers, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ResultTemplate<Void> ret;
                // A body that fastjson cannot parse is treated like a failed result instead of
                // throwing on the delivery thread.
                try {
                    ret = JSON.parseObject(
                            response,
                            new TypeReference<ResultTemplate<Void>>() {
                            });
                } catch (RuntimeException e) {
                    ret = null;
                }
                // For example, {"resultCode":0}, an unparsable body or a null parse result all
                // report false, while {"resultCode":1} reports true.
                if (ret != null && ret.resultCode == 1) {
                    if (null != listener) {
                        listener.onResult(true);
                    }
                } else {
                    if (null != listener) {
                        listener.onResult(false);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors, timeouts and exhausted retries also reach the listener as false,
                // so callers get one outcome per request unless it is cancelled.
                if (null != listener) {
                    listener.onResult(false);
                }
            }
        });

        request.setExpireSec(expireSec);

        // 20s timeout, 3 retries
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 3, 1.0f));
        // This tag must match the string passed to cancelAll above, or earlier pending events
        // would not be cancelled.
        request.setTag("sendEvent");
        requestQueue.add(request);
    }

    /**
     * Passes an expiry of 0 to the full method.
     */
    public void sendEvent(int type, String data, Map<String, String> headers, OnResultListener listener) {
        sendEvent(type, data, headers, listener, 0);
    }

    public void sendEvent(int type, String data, Map<String, String> headers) {
        sendEvent(type, data, headers, null);
    }

    public void sendEvent(int type, String data, OnResultListener listener) {
        sendEvent(type, data, null, listener);
    }

    public void sendEvent(int type, String data) {
        sendEvent(type, data, null, null);
    }

}
