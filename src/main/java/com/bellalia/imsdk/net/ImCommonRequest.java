/*
 * Volley string request that always POSTs a JSON body and adds identity headers. The body comes
 * from the map given to the constructor, or from getReqMap() when that map is null. Headers carry
 * a User-Agent built from SDK and app data, an access token picked from several sources, and a
 * fresh request ID. Before a reply reaches the listener, it is parsed as an EmptyResult and
 * offered to CommonManager, which can stop delivery unless deliverAnyWay is set.
 */
package com.bellalia.imsdk.net;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.bellalia.common.DCommonSdk;
import com.bellalia.common.json.EmptyResult;
import com.bellalia.common.media.utils.MedicineApplication;
import com.bellalia.common.toolbox.CommonManager;
import com.bellalia.common.utils.Logger;
import com.bellalia.dcuser.model.data.DcUserDB;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.net.util.XRequestIDGenerator;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class ImCommonRequest extends StringRequest {
    private static final String TAG = "ImCommonRequest";
    /**
     * Overrides the SDK-wide token when set; see getHeaders for the fallback order.
     */
    private String accessToken;

    private Map<String, ? extends Object> reqMap;

    /**
     * A request design for common use<br>
     * use this constructor when request with POST mothod
     *
     * @param url
     * @param reqMap
     * @param listener
     * @param errorListener
     */
    public ImCommonRequest(String url, Map<String, ? extends Object> reqMap,
                           Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, listener, errorListener);
        this.reqMap = reqMap;
    }

    /**
     * 如果只是给服务器的请用此函数,
     *
     * @return body
     */
    @Override
    public byte[] getBody() throws AuthFailureError {
        // With a null reqMap and no subclass override, the body is "{}".
        String jsonStr = JSON.toJSONString(null == reqMap ? getReqMap() : reqMap);
        byte[] responseByte = null;
        try {
            responseByte = jsonStr.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return responseByte;
    }

    /**
     * if the request is get method pleas override
     * {@link #getUrl()}
     *
     * @return
     */
    protected Map<String, ? extends Object> getReqMap() {
        return new HashMap<>();
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Must be set before the reply arrives; when true, the listener is called even if
     * CommonManager reports the result as intercepted.
     */
    public boolean deliverAnyWay;

    @Override
    protected void deliverResponse(String response) {
        EmptyResult emptyResult;
        try {
            emptyResult = JSON.parseObject(response, EmptyResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            // Replies that are not JSON bypass interception and go to the listener unchanged.
            super.deliverResponse(response);
            return;
        }
        boolean intercepted = false;
        // A null parse result leaves intercepted false, so the reply is still delivered.
        if (null != emptyResult) {
            if (emptyResult.resultCode != 1) {
                // Any resultCode other than 1 is logged with the URL, whether or not it is later
                // intercepted.
                Logger.e(TAG, getUrl() + " || " + response);
            }
            intercepted = CommonManager.onResult(emptyResult);
        }
        // if not intercepted, still delivered; deliverAnyWay forces delivery
        if (deliverAnyWay || !intercepted) {
            super.deliverResponse(response);
        }
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<String, String>();
        Context mContext = ImSdk.getInstance().context;
        // Without an SDK context, no User-Agent header is added and the Volley default applies.
        if (mContext != null) {
            StringBuffer userAgent = new StringBuffer();
            userAgent.append(DCommonSdk.reqLabel).append("/");
            String version;
            try {
                // The version comes from MedicineApplication.context, not from the SDK context
                // checked above.
                PackageInfo packageInfo = MedicineApplication.context.getPackageManager()
                        .getPackageInfo(MedicineApplication.context.getPackageName(), 0);
                version = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                version = null;
            }

            // For example, label "im", version "2.1" and app id "5" give "im/2.1/5/android/"
            // followed by the system http.agent value; a failed lookup appends "null" as the
            // version.
            userAgent.append(version).append("/").append(DCommonSdk.mAppId).append("/android")
                    .append("/").append(System.getProperty("http.agent"));
            headers.put("User-Agent", userAgent.toString());
        }
        // Token order is the value from setAccessToken, then the ImSdk token, then the token
        // stored in DcUserDB when the chosen value is null or empty.
        String token = (null == accessToken) ? ImSdk.getInstance().accessToken : accessToken;
        if (TextUtils.isEmpty(token)) {
            token = DcUserDB.getToken();
        }

        headers.put("access-token", token);
        // Each call to getHeaders generates a new ID.
        headers.put("XRequestID", XRequestIDGenerator.get().generate());
        return headers;
    }

    @Override
    public String getBodyContentType() {
        // Matches the JSON that getBody produces.
        return "application/json";
    }
}
