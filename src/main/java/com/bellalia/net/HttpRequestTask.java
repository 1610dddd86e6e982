/*
 * Runs one HTTP request, described by a RequestBean.Builder, on OkHttp, either asynchronously with
 * results delivered to a ResponseCallBack or blocking through synExecute. initField has to run
 * first: it fills in the URL, method, parameters and headers, adding the user's access token plus
 * request-id and language headers. Each path tries readCacheJson first and goes to the network
 * only on a miss, writing successful non-empty bodies back with writeCacheJson. Asynchronous
 * replies, cached or fresh, funnel through onJsonResponse, which parses on the worker thread, then
 * on the UI thread routes to a global result handler, onSuccessful or onFailure, and ends with
 * onFinish.
 */
package com.bellalia.net;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.bellalia.dcnet.R;
import com.bellalia.dcuser.model.data.DcUserDB;
import com.bellalia.net.bean.RequestBean;
import com.bellalia.net.bean.RequestParams;
import com.bellalia.net.bean.ResponseBean;
import com.bellalia.net.https.BaseRequestTask;
import com.bellalia.net.https.HttpTaskManager;
import com.bellalia.net.response.GlobalResponseHandle;
import com.bellalia.net.response.ResponseCallBack;
import com.bellalia.net.util.UrlUtils;
import com.bellalia.net.util.XRequestIDGenerator;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * ****************************************************************
 * Http请求工作线程
 * ****************************************************************
 */
public class HttpRequestTask<T> extends BaseRequestTask<T> implements Callback {

    /**
     * Used by initField when the params carry no task key of their own.
     */
    public static final String DEFAULT_HTTP_TASK_KEY = "default_http_task_key";
    /**
     * Global switch for logRequest; when false, nothing is logged.
     */
    public static boolean showLog = true;
    private RequestParams.Builder params;
    private OkHttpClient okHttpClient;
    private Headers headers;
    private String url;
    private String method;
    private String requestKey;
    /**
     * Set by doRequest; isCancel and cancel read it, so neither acts before the request has been
     * built.
     */
    private Call call;

    protected HttpRequestTask(RequestLife reqLife, RequestBean.Builder builder) {
        super(reqLife, builder);
        // Each task builds its own client from the shared builder held by DCHttpManager.
        okHttpClient = DCHttpManager.getInstance().getOkHttpClientBuilder().build();
    }

    @Override
    public String getFullUrl() {
        // fullUrl is computed once and then kept, so later parameter changes do not show here;
        // getFullUrlNoCache recomputes it on every call.
        if(TextUtils.isEmpty(fullUrl)){
            fullUrl = UrlUtils.formatUrl(url, params.getParams(),params.isUrlEncoder());
        }
        return Constants.getUrl(fullUrl);
    }

    public String getFullUrlNoCache(){
        return Constants.getUrl(UrlUtils.formatUrl(url, params.getParams(),params.isUrlEncoder()));
    }

    public RequestBean.Builder getRequestBean() {
        return requestBean;
    }

    public RequestLife getRequestLife() {
        return reqLife;
    }

    private void initField() {
        if(getRequestBean() == null){
            // A missing request bean fails fast, before any field is touched.
            throw new RuntimeException("url must not be null");
        }
        String access_token = DcUserDB.getToken();
        if (getRequestBean() != null) {
            requestBean = getRequestBean();
            url = getRequestBean().getUrl();
            method = getRequestBean().getMethod();
            params = getRequestBean().getHttpRequestParam();
        }
        // Defaults to POST when no method is set, and to empty params when none are given.
        if (method == null) {
            method = "POST";
        }
        if (params == null) {
            params = RequestParams.builder();
        }
        // The token is added under both access_token and access-token, each only if the caller has
        // not already set it; with no stored token, nothing is added.
        if (!TextUtils.isEmpty(access_token) && TextUtils.isEmpty(params.getParams().get("access_token"))) {
            params.putParam("access_token", access_token);
        }
        if (!TextUtils.isEmpty(access_token) && TextUtils.isEmpty(params.getParams().get("access-token"))) {
            params.putParam("access-token", access_token);
        }
        requestKey = params.getHttpTaskKey();
        if (TextUtils.isEmpty(requestKey)) {
            requestKey = DEFAULT_HTTP_TASK_KEY;
        }

        // Header work happens only when params carries a header builder.
        if(params.headers != null){
            if (!TextUtils.isEmpty(access_token) && TextUtils.isEmpty(params.headers.get("access_token"))) {
                params.headers.set("access_token", access_token);
            }
            if (!TextUtils.isEmpty(access_token) && TextUtils.isEmpty(params.headers.get("access-token"))) {
                params.headers.set("access-token", access_token);
            }
            // Every initField call stamps a new XRequestID. Accept-Language is en_US for any
            // locale string starting with "en", for example en_GB, and zh_CN for all others.
            params.headers.set("XRequestID", XRequestIDGenerator.get().generate());
            Locale locale = appContext.getResources().getConfiguration().locale;
            String language = locale.toString();
            params.headers.set("Accept-Language",language.startsWith("en")?"en_US":"zh_CN");
            headers = params.headers.build();
        }
        // onPreRequest fires on the calling thread, before any cache read or network call.
        if(isCallbackAlive()) {
            callbackRef.onPreRequest();// 开始请求
        }
    }

    public String getUrl() {
        return url;
    }

    public boolean isCancel(){
        return call != null && call.isCanceled();
    }

    /**
     * responseClass comes from the callback so getResponseData can parse into T; initField runs on
     * the caller's thread, while the cache read and the request run on DCHttpManager's worker
     * thread.
     */
    public void asynExecute(ResponseCallBack<T> callBack) {
        setCallBack(callBack);
        if(isCallbackAlive())
            responseClass = callBack.getResponseClass();
        initField();
        DCHttpManager.getInstance().postToThread(new Runnable() {
            @Override
            public void run() {
                // 1.读取本地缓存
                String content = readCacheJson(false);
                // On a cache hit, the cached body is delivered as a successful reply, with no
                // request, no timing and no task registration.
                if (TextUtils.isEmpty(content)) {
                    //添加请求计时
                    HttpTaskManager.getInstance().putRequestTime(fullUrl);
                    // The task is registered with HttpTaskManager before the call is enqueued, and
                    // the start time is keyed by fullUrl.
                    HttpTaskManager.getInstance().addTask(HttpRequestTask.this);
                    // 2.发起网络请求
                    call = doRequest();
                    // This task is the OkHttp callback, so onResponse or onFailure runs on
                    // OkHttp's thread.
                    if(call != null)
                        call.enqueue(HttpRequestTask.this);
                } else {
                    // 直接返回结果
                    onJsonResponse(true, null, content);
                }
            }
        });
    }

    protected void logRequest(String json) {
        if(showLog) {
            // The request line goes through maskToken, so the access token that initField put into
            // parameters and headers shows as ***.
            Log.d(TAG, maskToken("url=" + getFullUrlNoCache()
                    + "\nheader -> " + headers
                    + "\njson -> " + requestBean.params.getJsonStr()));

            Log.d(TAG, "result : " + json);
        }
    }

    // 日志中隐藏访问令牌
    private static String maskToken(String text) {
        String token = DcUserDB.getToken();
        if (text == null || TextUtils.isEmpty(token)) {
            return text;
        }
        // Replaces every occurrence of the stored token; with no token, or with null text, the
        // text is returned as is.
        return text.replace(token, "***");
    }

    /**
     * Blocks until the response arrives; Android does not allow network calls like this on the
     * main thread. A cache hit returns without a request, and only non-empty bodies of successful
     * replies are cached.
     */
    public String synExecute() {
        initField();
        String cacheJson = readCacheJson(false);
        if (!TextUtils.isEmpty(cacheJson)) {
            logRequest(cacheJson);
            return cacheJson;
        }
        try {
            call = doRequest();
            if(call != null){
                Response response = call.execute();
                ResponseBody body = response.body();
                // The body is read fully into a string before closing, and that text is returned
                // whatever the HTTP status; only the caching depends on success.
                String res = body.string();
                body.close();
                if(response.isSuccessful() && !TextUtils.isEmpty(res))
                    writeCacheJson(res);
                logRequest(res);
                return res;
            }
        } catch (Exception e) {
            // Any exception drops the task from HttpTaskManager and returns defaultError
            // serialised as JSON instead of throwing.
            e.printStackTrace();
            HttpTaskManager.getInstance().cancelTask(this);
            return JSON.toJSONString(defaultError());
        }
        // Reached only when doRequest returns null.
        return null;
    }

    /**
     * Sets responseClass from the adapter before parsing, so getResponseData can build a
     * ResponseBean<T> from the raw string.
     */
    public ResponseBean<T> synExecute(RequestBean.TypeAdapter<T> adapter){
        if(adapter != null)
            responseClass = adapter.getResponseClass();
        initField();
        return getResponseData(synExecute());
    }

    private Call doRequest() {
        // Built from the fields initField set: GET, DELETE and HEAD put the parameters into the
        // query string, while JSON calls params.applicationJson() before the body is taken.
        String url = Constants.getUrl(this.url);
        Request.Builder builder = new Request.Builder();
        switch (method.intern()) {
            case "GET":
                url = UrlUtils.formatUrl(url, params.getParams(), params.isUrlEncoder());
                builder.get();
                break;
            case "DELETE":
                url = UrlUtils.formatUrl(url, params.getParams(),params.isUrlEncoder());
                builder.delete();
                break;
            case "HEAD":
                url = UrlUtils.formatUrl(url, params.getParams(),params.isUrlEncoder());
                builder.head();
                break;
            case "JSON":
                params.applicationJson();
                postRequestBody(builder);
                break;
            // STRING appends what params.formartUrl returns to the URL and then falls through into
            // POST, so it also sends the body.
            case "STRING":
                url = url + params.formartUrl(url);
            case "POST":
                postRequestBody(builder);
                break;

        }
        if(params.cacheControl != null)
            builder.cacheControl(params.cacheControl);
        builder.url(url)
                .tag(url)
                .headers(headers);

        Request request = builder.build();

        // The new call is stored in the field as well as returned.
        call = okHttpClient.newCall(request);
        return call;
    }

    private void postRequestBody(Request.Builder builder) {
        // When params yields a null body, no POST is set on the builder.
        RequestBody requestBody = params.getRequestBody();
        if (requestBody != null)
            builder.post(requestBody);
    }

    public void cancel() {
        // Only a call that has started executing is cancelled; before that point, cancel does
        // nothing.
        if (this.call != null && this.call.isExecuted()) {
            this.call.cancel();
        }
    }

    /**
     * A network failure is reported with isOk false, passing the result of readCacheJson(true) as
     * the body.
     */
    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        //读取缓存重新返回
        onJsonResponse(false, e, readCacheJson(true));
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        // The body is read before the response is closed. A non-2xx status still reaches
        // onJsonResponse with isOk true, and only a successful non-empty body is cached.
        String json = response.body().string();
        response.close();
        if(response.isSuccessful() && !TextUtils.isEmpty(json))
            writeCacheJson(json);
        onJsonResponse(true, null, json);
    }

    /**
     * The global handler takes a response only when one is registered, this task's url is not in
     * its request filter and its result-code list contains the code; so a listed code on a
     * filtered url still goes to onSuccessful.
     */
    private boolean checkHandle(GlobalResponseHandle handle, int resultCode) {
        return handle != null
                && !handle.getRequstFilter().contains(url)
                && handle.getResultCode() != null
                && handle.getResultCode().contains(resultCode);
    }

    /**
     * 响应回调
     *
     * @param isOk Request 是否执行成功
     * @param e    异常
     * @param json 当前服务器返回的 Json 字符串
     */
    private void onJsonResponse(final boolean isOk, final IOException e, final String json) {
        logRequest(json);
        // If the owning RequestLife is no longer alive, nothing is parsed and no callback runs,
        // not even onFinish.
        if (!reqLife.alive()) {// Activity 是否存活
            return;
        }
        ResponseBean<T> result = getResponseData(json);

        // 1.请求执行线程回调
        ResponseBean<T> handled = callbackRef.onWorkThreadHandle(result.resultCode, json, result);
        final ResponseBean<T> data = handled == null ? result : handled;

        DCHttpManager.getInstance().postToUi(new Runnable() {// callback on ui thread
            @Override
            public void run() {
                // A result marked INTERCEPTED skips both success and failure and only calls
                // onFinish.
                if (data.resultCode == ResponseBean.INTERCEPTED) {
                    callbackRef.onFinish();
                    return;
                }
                if (isOk) {// 2.全局类命令拦截处理
                    GlobalResponseHandle responseHanlde = DCHttpManager.getInstance().getResponseHanlde();
                    if (checkHandle(responseHanlde, data.resultCode)) {
                        responseHanlde.onResultHanlde(requestBean, data);
                    } else {
                        callbackRef.onSuccessful(json, data);
                    }
                } else {
                    // A SocketTimeoutException, or an InterruptedIOException whose message is
                    // exactly "timeout", gives TIMEOUT_ERROR with the exception message. An
                    // UnknownHostException gives HTTP_STATUS_ERROR with network_error_tips, and
                    // anything else gives UNKNOW_ERROR with network_anomaly_tips.
                    if (e instanceof SocketTimeoutException) {//判断超时异常
                        callbackRef.onFailure(Constants.TIMEOUT_ERROR, e.getMessage(), json, data);
                    }
                    else if (e instanceof InterruptedIOException && TextUtils.equals(e.getMessage(), "timeout")) {//网络连接超时
                        callbackRef.onFailure(Constants.TIMEOUT_ERROR, e.getMessage(), json, data);
                    }
                    else if(e instanceof UnknownHostException){//网络状态异常，本地网络处于飞行模式或者网络未连接
                        callbackRef.onFailure(Constants.HTTP_STATUS_ERROR,appContext.getString(R.string.network_error_tips) , json, data);
                    }
                    else {
                        callbackRef.onFailure(Constants.UNKNOW_ERROR, appContext.getString(R.string.network_anomaly_tips), json, data);
                    }
                }
                // onFinish runs after both the success and the failure branch.
                callbackRef.onFinish();
            }
        });
    }

}
