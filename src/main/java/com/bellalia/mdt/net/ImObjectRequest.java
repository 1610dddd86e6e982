/*
 * Volley request that sends an arbitrary object as a UTF-8 JSON body serialized with fastjson,
 * instead of the parameter map the parent request takes.
 */
package com.bellalia.mdt.net;

import com.alibaba.fastjson.JSON;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.bellalia.imsdk.net.ImCommonRequest;

import java.io.UnsupportedEncodingException;

public class ImObjectRequest extends ImCommonRequest{
    private Object reqObj;

    public ImObjectRequest(String url, Object reqObj, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // The parent gets null parameters; the body is built from reqObj in getBody.
        super(url, null, listener, errorListener);
        this.reqObj = reqObj;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // A null object sends no body.
        if (reqObj == null)
            return null;

        String jsonStr = JSON.toJSONString(reqObj);
        byte[] bytes = null;
        try {
            bytes = jsonStr.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return bytes;

    }

}
