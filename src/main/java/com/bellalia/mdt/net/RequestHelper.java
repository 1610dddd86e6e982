/*
 * Builds the Volley success and error listeners used by requests to this server, so callers only
 * deal with RequestHelperListener. The success listener parses the body into EmptyResult and
 * branches on resultCode. The error listener turns a transport failure into an error code. Every
 * failure path goes through error, which calls both onError overloads, code first.
 */
package com.bellalia.mdt.net;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bellalia.common.DCommonSdk;
import com.bellalia.common.json.EmptyResult;
import com.bellalia.common.utils.Logger;
import com.bellalia.mdt.listener.RequestHelperListener;

/**
 * Turns the server's common reply {resultCode, resultMsg, detailMsg, data} into
 * RequestHelperListener calls: code 1 gives onSuccess(data); any other code gives
 * onError(code, message) and onError(message).
 */
public class RequestHelper {
    private static final String TAG = "RequestHelper";

    /** code given to onError when the reply could not be read */
    public static final int CODE_PARSE_ERROR = -2;
    /** code given to onError when no reply arrived */
    public static final int CODE_NETWORK_ERROR = -1;

    /**
     * @param showLog whether the raw reply is written to the log
     */
    public static Response.Listener<String> makeSucListener(final boolean showLog,
                                                            final RequestHelperListener listener) {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The raw body is logged before the listener check, so logging works even with no
                // listener.
                if (showLog) {
                    Logger.d(TAG, String.valueOf(response));
                }
                if (listener == null) {
                    return;
                }
                EmptyResult result = null;
                // A body that is not valid JSON is treated the same way as a null result.
                try {
                    result = JSON.parseObject(response, EmptyResult.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This is reached when parsing threw or returned null; the listener then gets
                // CODE_PARSE_ERROR.
                if (result == null) {
                    error(listener, CODE_PARSE_ERROR, "请求出错");
                } else if (result.resultCode == 1) {
                    listener.onSuccess(result.data);
                } else {
                    // resultMsg is preferred, and detailMsg is used only when resultMsg is null or
                    // empty.
                    String msg = !TextUtils.isEmpty(result.resultMsg) ? result.resultMsg : result.detailMsg;
                    error(listener, result.resultCode, msg);
                }
            }
        };
    }

    public static Response.ErrorListener makeErrorListener(final RequestHelperListener listener) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (listener == null) {
                    return;
                }
                NetworkResponse response = error == null ? null : error.networkResponse;
                // A Volley error with an HTTP reply reports its status code, for example 500. A
                // timeout or a lost connection has no reply and reports CODE_NETWORK_ERROR. Both
                // show the same common network message.
                int code = response != null ? response.statusCode : CODE_NETWORK_ERROR;
                error(listener, code, DCommonSdk.NETWORK_ERR_MSG);
            }
        };
    }

    private static void error(RequestHelperListener listener, int code, String msg) {
        listener.onError(code, msg);
        listener.onError(msg);
    }
}
