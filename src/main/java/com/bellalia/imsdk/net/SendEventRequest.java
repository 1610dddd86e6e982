package com.bellalia.imsdk.net;

import com.android.volley.Response;
import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

/**
 * Posts one app event (type and data) to the IM server. Extra headers are added to the request's
 * own; expireSec tells the server how long the event stays valid (0: no limit).
 */
public class SendEventRequest extends ImCommonRequest {
    private final int type;
    private final String data;
    private final Map<String, String> extraHeaders;
    private int expireSec;

    public SendEventRequest(int type, String data, Map<String, String> headers,
                            Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(PollingURLs.pollEvent().replace("poll", "send"), null, listener, errorListener);
        this.type = type;
        this.data = data;
        this.extraHeaders = headers;
    }

    public void setExpireSec(int expireSec) {
        this.expireSec = expireSec;
    }

    @Override
    protected Map<String, ? extends Object> getReqMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("data", data);
        map.put("expireSec", expireSec);
        return map;
    }

    @Override
    public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
        Map<String, String> headers = super.getHeaders();
        if (extraHeaders != null) {
            headers.putAll(extraHeaders);
        }
        return headers;
    }

    @Override
    public String toString() {
        return "SendEventRequest" + JSON.toJSONString(getReqMap());
    }
}
