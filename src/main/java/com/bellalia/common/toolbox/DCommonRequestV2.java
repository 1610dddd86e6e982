/*
 * A DCommonRequest for SimpleResultListenerV2 callers that adds an access-token header and sends
 * either a JSON body, when setJsonObject was called, or form params, from setParams passed through
 * VolleyUtil.checkParam. For GET requests the params are appended to the stored URL as an encoded
 * query string instead. The setters take effect only if called before Volley reads the URL,
 * headers and body, so they belong before the request is queued.
 */
package com.bellalia.common.toolbox;

import com.alibaba.fastjson.JSON;
import com.android.volley.AuthFailureError;
import com.bellalia.common.async.SimpleResultListenerV2;
import com.bellalia.common.utils.JumpHelper;
import com.bellalia.common.utils.VolleyUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class DCommonRequestV2 extends DCommonRequest {
    private String accessToken;
    private Object jsonObject;
    private HashMap<String, String> params;
    private String url;

    public DCommonRequestV2(int method, String url, SimpleResultListenerV2 listener) {
        super(method, url, listener);
        this.url = url;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = super.getHeaders();
        // A token from setAccessToken wins; otherwise JumpHelper's token is read each time the
        // headers are built.
        headers.put("access-token", (accessToken == null) ? JumpHelper.method.getToken() : accessToken);
        return headers;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // Without a JSON object, Volley builds its form-encoded body from getParams.
        if (jsonObject == null)
            return super.getBody();
        String jsonStr = JSON.toJSONString(jsonObject);
        byte[] body = null;
        try {
            // UTF-8 support is guaranteed by the Java platform, so the catch does not trigger in
            // practice.
            body = jsonStr.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return body;
    }

    @Override
    public String getUrl() {
        Map<String, String> params = null;
        try {
            params = getParams();
        } catch (AuthFailureError e) {
            e.printStackTrace();
        }
        // Example: if checkParam gives {x="1 2"}, url a/b becomes a/b?x=1+2; a url containing '?'
        // or '&' after its first character gets & as the separator instead. With an empty map, the
        // trailing separator is deleted and the url is returned unchanged.
        if (getMethod() == Method.GET && params != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(url);
            if (url.indexOf('&') > 0 || url.indexOf('?') > 0) {
                sb.append("&");
            } else {
                sb.append("?");
            }
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String value = "";
                try {
                    value = URLEncoder.encode(entry.getValue(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                sb.append(entry.getKey());
                sb.append("=");
                sb.append(value);
                sb.append("&");
            }
            sb.deleteCharAt(sb.length() - 1);
            return sb.toString();
        }
        // Non-GET requests, or a null params map, use the url exactly as it was passed to the
        // constructor.
        return super.getUrl();
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Whatever setParams stored, including null when it was never called, is passed through
        // VolleyUtil.checkParam.
        return VolleyUtil.checkParam(params);
    }

    public void setAccessToken(String token) {
        accessToken = token;
    }

    public void setJsonObject(Object o) {
        jsonObject = o;
    }

    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }

    @Override
    public String getBodyContentType() {
        // Matches getBody: the JSON content type is used only when a JSON object was set.
        if (jsonObject != null)
            return "application/json";
        return super.getBodyContentType();
    }

}
