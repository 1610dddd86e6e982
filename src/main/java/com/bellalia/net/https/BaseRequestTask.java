/*
 * Shared base of a request task. It holds the request builder, its lifecycle and callback, turns a
 * response body into a ResponseBean, and reads or writes the local cache keyed by the full URL.
 * Subclasses supply the URL and cancellation. readCacheJson, writeCacheJson and getResponseData
 * work from the fields set here and from responseClass.
 */
package com.bellalia.net.https;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bellalia.dcnet.R;
import com.bellalia.net.Constants;
import com.bellalia.net.RequestLife;
import com.bellalia.net.bean.PageData;
import com.bellalia.net.bean.RequestBean;
import com.bellalia.net.bean.ResponseBean;
import com.bellalia.net.response.ResponseCallBack;
import com.bellalia.net.response.ResponseCallBackWrap;
import com.bellalia.net.util.HttpCacheHelper;

import java.lang.reflect.Type;

import okhttp3.CacheControl;

/**
 * 请求任务的基础：持有请求、回调和生命周期，解析响应，读写本地缓存
 */
public abstract class BaseRequestTask<T> {
    protected static final String TAG = "DcNet";

    protected RequestLife reqLife;
    protected RequestBean.Builder requestBean;
    protected Context appContext;
    protected ResponseCallBack<T> callbackRef;
    /**
     * data 字段的类型，为空时 data 保持 JSON 对象
     */
    protected Type responseClass;
    /**
     * HttpTaskManager.removeTask reads this field, not getFullUrl, to find the start time recorded
     * for the address. While it is null, no duration is logged.
     */
    protected String fullUrl;

    /**
     * reqLife must not be null, since its application context is read here. That context is kept
     * for cache access and error messages.
     */
    protected BaseRequestTask(RequestLife reqLife, RequestBean.Builder builder) {
        this.reqLife = reqLife;
        this.requestBean = builder;
        this.appContext = reqLife.getAppContext();
    }

    /**
     * 完整的请求地址，也是缓存的 key
     */
    public abstract String getFullUrl();

    public abstract void cancel();

    public abstract boolean isCancel();

    /**
     * The callback is wrapped so that an exception in it is printed instead of breaking the task,
     * and so that the task leaves HttpTaskManager when it finishes.
     */
    protected void setCallBack(ResponseCallBack<T> callBack) {
        if (callBack == null) {
            callbackRef = null;
            return;
        }
        callbackRef = new ResponseCallBackWrap<T>(callBack) {
            @Override
            public void onFinish() {
                super.onFinish();
                HttpTaskManager.getInstance().removeTask(BaseRequestTask.this);
            }
        };
    }

    /**
     * 有回调且绑定的界面还在
     */
    protected boolean isCallbackAlive() {
        return callbackRef != null && reqLife.alive();
    }

    private CacheControl cacheControl() {
        return requestBean == null || requestBean.getHttpRequestParam() == null
                ? null : requestBean.getHttpRequestParam().cacheControl;
    }

    /**
     * Cache policy from the request's CacheControl: FORCE_NETWORK (no-cache) never reads the
     * cache; FORCE_CACHE (only-if-cached) answers from the cache before any request; otherwise
     * the cache only stands in after a failed request.
     *
     * @param afterFailure true when the request has failed
     */
    protected String readCacheJson(boolean afterFailure) {
        String url = getFullUrl();
        CacheControl cc = cacheControl();
        // Example: CacheControl.FORCE_NETWORK sets no-cache and returns here both before and after
        // a failure. FORCE_CACHE sets only-if-cached and so passes the next check even when
        // afterFailure is false.
        if (cc != null && cc.noCache())
            return null;
        // With no CacheControl or a plain one, the first call (afterFailure false) returns null,
        // and only the call after a failed request reaches the cache.
        if (!afterFailure && (cc == null || !cc.onlyIfCached()))
            return null;
        if (appContext == null)
            return null;
        return HttpCacheHelper.readCache(appContext, url);
    }

    /**
     * 保存响应到本地缓存，FORCE_NETWORK 的请求不保存
     */
    protected void writeCacheJson(String json) {
        CacheControl cc = cacheControl();
        if ((cc != null && cc.noCache()) || appContext == null || TextUtils.isEmpty(json))
            return;
        HttpCacheHelper.writeCache(appContext, getFullUrl(), json);
    }

    /**
     * 请求异常时的默认结果
     */
    protected ResponseBean<T> defaultError() {
        ResponseBean<T> bean = new ResponseBean<>();
        bean.resultCode = Constants.UNKNOW_ERROR;
        bean.resultMsg = appContext != null ? appContext.getString(R.string.network_anomaly_tips) : null;
        bean.detailMsg = bean.resultMsg;
        return bean;
    }

    /**
     * Parses a {resultCode, resultMsg, detailMsg, data} response. data is converted to
     * responseClass; a paged data object (one holding pageData) fills page, and its pageData
     * becomes data. An empty or unreadable body gives defaultError.
     */
    protected ResponseBean<T> getResponseData(String json) {
        if (TextUtils.isEmpty(json))
            return defaultError();
        JSONObject obj;
        try {
            obj = JSON.parseObject(json);
        } catch (Exception e) {
            Log.w(TAG, "getResponseData: not json " + json, e);
            return defaultError();
        }
        ResponseBean<T> bean = new ResponseBean<>();
        // When the body parses to no object, an empty bean is returned rather than defaultError.
        if (obj == null)
            return bean;
        // A resultCode that is not a number is logged and left at the bean's default, and the
        // messages and data are still read.
        try {
            if (obj.containsKey("resultCode"))
                bean.resultCode = obj.getIntValue("resultCode");
        } catch (Exception e) {
            Log.w(TAG, "getResponseData: resultCode " + obj.get("resultCode"), e);
        }
        bean.resultMsg = obj.getString("resultMsg");
        bean.detailMsg = obj.getString("detailMsg");
        Object data = obj.get("data");
        try {
            // Example: data {"pageData":[...],"total":12,"pageIndex":2} gives page.total 12,
            // pageIndex 2 and the other counts 0, since missing keys read as 0. The pageData array
            // is then what parseData converts.
            if (data instanceof JSONObject && ((JSONObject) data).containsKey("pageData")) {
                JSONObject pageObj = (JSONObject) data;
                PageData page = new PageData(toJsonText(pageObj.get("pageData")));
                page.pageCount = pageObj.getIntValue("pageCount");
                page.pageIndex = pageObj.getIntValue("pageIndex");
                page.pageSize = pageObj.getIntValue("pageSize");
                page.start = pageObj.getIntValue("start");
                page.total = pageObj.getIntValue("total");
                bean.page = page;
                data = pageObj.get("pageData");
            }
            // A conversion failure is only logged. The bean keeps the code and messages already
            // read, and data stays null.
            bean.data = parseData(data);
        } catch (Exception e) {
            Log.w(TAG, "getResponseData: data can't be parsed as " + responseClass, e);
        }
        return bean;
    }

    /**
     * With responseClass null or Object, the raw fastjson value is returned. With String, its JSON
     * text is returned. Any other type is written to text and read back as that type.
     */
    @SuppressWarnings("unchecked")
    private T parseData(Object data) {
        if (data == null)
            return null;
        if (responseClass == null || responseClass == Object.class)
            return (T) data;
        if (responseClass == String.class)
            return (T) toJsonText(data);
        return JSON.parseObject(toJsonText(data), responseClass);
    }

    /**
     * A String is kept as it is, not quoted, so string data that holds JSON text is parsed as that
     * JSON.
     */
    private static String toJsonText(Object value) {
        if (value == null)
            return null;
        return value instanceof String ? (String) value : JSON.toJSONString(value);
    }
}
