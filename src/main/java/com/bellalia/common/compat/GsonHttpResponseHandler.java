package com.bellalia.common.compat;

import android.os.Handler;

import com.google.gson.JsonObject;

/**
 * Receiver of DcNetCompat.MyHttpClient_post: the parsed result is sent to handler as a Message
 * whose what is this handler's what. Subclasses turn the reply into their result in parseJson.
 */
public class GsonHttpResponseHandler {
    public Handler handler;
    public int what;

    public GsonHttpResponseHandler(Handler handler, int what) {
        this.handler = handler;
        this.what = what;
    }

    /**
     * @return the result for the handler; null (no reply) is reported as a parse error. By default
     * the reply's JSON text.
     */
    public Object parseJson(JsonObject json) {
        return json == null ? null : json.toString();
    }
}
