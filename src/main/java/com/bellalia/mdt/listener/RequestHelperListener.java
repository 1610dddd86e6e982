/*
 * Request callbacks with empty bodies; callers override only the outcomes they handle.
 */
package com.bellalia.mdt.listener;

public class RequestHelperListener {
    public void onSuccess(String resultStr){}
    public void onError(int code,String result){}
    public void onError(String errMsg){}
}
