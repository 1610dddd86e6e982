/*
 * Collects request parameters as strings in a HashMap, which DcNetCompat.MyHttpClient_post reads
 * through params().
 */
package com.bellalia.common.compat;

import android.content.Context;

import java.util.HashMap;
import java.util.Iterator;

public class MyRequestParams{
    private HashMap<String,String> realParams = new HashMap<String, String>();

    /**
     * set and put behave the same: a null key or value is dropped silently, and any other value is
     * stored through toString(), replacing an earlier value for that key.
     */
    public void set(String k, Object v){
        if(k == null || v == null){
            return;
        }
        realParams.put(k,v.toString());
    }

    public void put(String k, Object v){
        if(k == null || v == null){
            return;
        }

        realParams.put(k,v.toString());
    }

    /**
     * The Context argument is neither stored nor used.
     */
    public MyRequestParams(Context context) {
    }

    public MyRequestParams() {
        super();
    }

    /**
     * Returns the internal map itself, so changes made through it change these params.
     */
    public HashMap<String,String> params(){
        return realParams;
    }

    public String getParamStr(){
        if(realParams == null){
            return "";
        }

        // Appends key=value& for each entry, with no URL encoding and in HashMap order; for
        // example, {a=1} gives "a=1&" with the trailing ampersand kept.
        StringBuilder paramBuilder = new StringBuilder();
        Iterator<String> iterator = realParams.keySet().iterator();
        while (iterator.hasNext()){
            String key = iterator.next();
            paramBuilder.append(key).append("=").append(realParams.get(key)).append("&");
        }

        return paramBuilder.toString();
    }
}
