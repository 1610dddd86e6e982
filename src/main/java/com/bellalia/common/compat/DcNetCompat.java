/*
 * Adapts three request styles onto the DcNet client: a blocking call with a Header array and
 * RequestParams, a callback call steered by control keys inside a parameter map, and a
 * Handler-message call with MyRequestParams. Each method copies any caller headers and params with
 * a non-empty key and non-null value into a DcNet RequestParams builder. It then adds the access
 * token and a device marker both as headers and as params, and runs the RequestBean against the
 * application instance. The two asynchronous methods parse the body on DcNet's work thread into a
 * field of the anonymous callback, and the later success or failure callback reads that field to
 * report the outcome.
 */
package com.bellalia.common.compat;

import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.bellalia.common.BellaLiaApplication;
import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.http.RequestParams;
import com.bellalia.common.utils.JumpHelper;
import com.bellalia.common.utils.QuiclyHttpUtils;
import com.bellalia.net.DcNet;
import com.bellalia.net.bean.RequestBean;
import com.bellalia.net.bean.ResponseBean;
import com.bellalia.net.response.NormalResponseCallback;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.CacheControl;

import org.apache.http.Header;

public class DcNetCompat {

    /**
     * Blocking: it returns whatever doSynRequest yields, so the calling thread waits for the
     * reply. A non-empty jsonStr becomes the JSON body, and the url params are still added as
     * params.
     */
    public static String SyncHttpClient_sendRequest(String url, Header[] headers, RequestParams requestParams, String jsonStr, String method) {

        com.bellalia.net.bean.RequestParams.Builder params = com.bellalia.net.bean.RequestParams.builder();

        if (headers != null) {
            for (Header header : headers) {
                params.addHeader(header.getName(), header.getValue());
            }
        }

        // The token is sent twice, as the access-token header here and as the access_token param
        // below; both are added after the caller's values.
        params.addHeader("access-token", JumpHelper.method.getToken());
        params.addHeader("device", "android");

        if(!TextUtils.isEmpty(jsonStr)){
            params.applicationJson(jsonStr);
        }

        if(requestParams != null){
            Map<String,String> urlParams = requestParams.getUrlParams();
            for(Map.Entry<String, String> node : urlParams.entrySet()){
                // Entries with an empty or null key, or a null value, are skipped rather than sent
                // as blanks.
                if(TextUtils.isEmpty(node.getKey()) || node.getValue() == null){
                    continue;
                }
                params.putParam(node.getKey(),String.valueOf(node.getValue()));
            }
        }

        params.putParam("access_token", JumpHelper.method.getToken());
        params.putParam("device", "android");

        RequestBean.Builder requestBean = RequestBean.builder().setUrl(url).setMethod(method).setParams(params);
        // method is passed through unchanged, so the caller supplies the HTTP verb string.
        return DcNet.with(BellaLiaApplication.getUniqueInstance()).doSynRequest(requestBean);
    }


    /**
     * Control keys that QuiclyHttpUtils_request reads from the caller's params map and then
     * removes, so none of them reach the server.
     */
    private static final String  CACHE = "quiclyhttputils_cache";                          //为true时允许使用缓存
    private static final String CACHE_FIRST = "quiclyhttputils_cache_first";               //优先使用缓存
    private static final String CACHE_TIME = "quiclyhttputils_cache_time";                 //缓存时间
    private static final String REQUEST_JSON = "quiclyhttputils_request_json";             //POST 传递json参数
    private static final String REQUEST_HEADER = "quiclyhttputils_request_header";        //请求头
    private static final String REQUEST_METHOD = "quiclyhttputils_request_method";        //方法包括 GET POST
    private static final String CALLBACK_THREAD = "quiclyhttputils_callback_thread";      //工作线程的回调

    /**
     * The params map is modified in place, so it must be mutable, and a reused map no longer holds
     * the control entries.
     */
    public static <T extends  BaseResponse>void QuiclyHttpUtils_request(String url, Map<String, ?> params, final Class<T> responseClass, final QuiclyHttpUtils.Callback<T> callback){
        // The value is compared through String.valueOf, so Boolean.TRUE and "true" both enable
        // caching; any other value, or an absent one, disables it.
        boolean isCache = params != null && TextUtils.equals(String.valueOf(params.get(CACHE)) , "true");// 默认不使用缓存
        boolean isCacheFirst = params != null && TextUtils.equals(String.valueOf(params.get(CACHE_FIRST)) ,"true");//默认使用网络
        // REQUEST_JSON, REQUEST_HEADER and CALLBACK_THREAD are cast directly, so they must hold a
        // String, a Header[] and a QuiclyHttpUtils.Callback; otherwise a ClassCastException is
        // thrown before any request is made.
        final String responseStr = params == null ? null : (String)params.get(REQUEST_JSON); //适用于post json格式
        final Header[] headers = params == null ? null : (Header[]) params.get(REQUEST_HEADER);                                //请求头
        // POST unless REQUEST_METHOD equals "get" ignoring case; an absent value becomes "null"
        // through String.valueOf and so also gives POST.
        boolean isPost = params == null || !"get".equalsIgnoreCase(String.valueOf(params.get(REQUEST_METHOD)));               //  默认使用POST 方法
        QuiclyHttpUtils.Callback workThreadCallback = params == null ? null : (QuiclyHttpUtils.Callback)params.get(CALLBACK_THREAD);

        // 移除控制参数，不作为请求参数发送
        if(params != null){
            // Removal must come after the reads above and before the copy loop below, or the
            // control values would be sent as params.
            params.remove(CACHE);
            params.remove(CACHE_FIRST);
            params.remove(REQUEST_JSON);
            params.remove(REQUEST_HEADER);
            params.remove(REQUEST_METHOD);
            params.remove(CALLBACK_THREAD);
        }

        com.bellalia.net.bean.RequestParams.Builder requestParams = com.bellalia.net.bean.RequestParams.builder();
        if(!TextUtils.isEmpty(responseStr)){
            requestParams.applicationJson(responseStr);
        }

        // Supplying headers also calls the no-argument applicationJson() before they are added,
        // even when no JSON body was given.
        if(headers != null) {
            requestParams.applicationJson();

            for(Header header : headers){
                requestParams.addHeader(header.getName(),header.getValue());
            }
        }
        requestParams.addHeader("access-token", JumpHelper.method.getToken());
        requestParams.addHeader("device", "android");

        if(null != params){
            for(Map.Entry<String, ?> node : params.entrySet()){
                if(TextUtils.isEmpty(node.getKey()) || node.getValue() == null){
                    continue;
                }
                requestParams.putParam(node.getKey(),String.valueOf(node.getValue()));
            }
        }
        requestParams.putParam("access_token", JumpHelper.method.getToken());
        requestParams.putParam("device", "android");

        // Cache choice: isCache false gives FORCE_NETWORK whatever isCacheFirst says; isCache true
        // with isCacheFirst true gives FORCE_CACHE; isCache true alone passes a null cache
        // control.
        RequestBean.Builder requestBean = RequestBean.builder().setUrl(url)
                .setCacheControl(!isCache ? CacheControl.FORCE_NETWORK : (isCacheFirst ? CacheControl.FORCE_CACHE : null))
                .setMethod(isPost ? "POST" : "GET")
                .setParams(requestParams);
        DcNet.with(BellaLiaApplication.getUniqueInstance()).doAsynRequest(requestBean, new NormalResponseCallback() {
            // Written on the work thread and read later by onSuccessful or onFailure, so it
            // carries the parsed body between the two phases.
            private T result = null;

            @Override
            public ResponseBean onWorkThreadHandle(int requestCode, String syncRespons, ResponseBean responseBean) {
                try {
                    // fastjson parses into responseClass and keeps field order; a parse error
                    // leaves result null and is only printed.
                    result = (T) JSON.parseObject(syncRespons,
                            responseClass,
                            Feature.OrderedField);
                    // The work-thread callback runs right after parsing, with the same arguments
                    // the main callback gets later; any exception it throws is caught together
                    // with parse errors.
                    if(workThreadCallback != null) {
                        workThreadCallback.call(result != null && result.isSuccess(), result, syncRespons);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The ResponseBean is returned unchanged; the parsed object lives only in result.
                return responseBean;
            }

            @Override
            public void onSuccessful(String asyncResponse, Object responseBean) {
                if(callback != null) {
                    // A null result, for example from unparsable JSON, is reported as failure with
                    // a null response object.
                    callback.call(result!=null && result.isSuccess(), result, asyncResponse);
                }
            }

            @Override
            public void onFailure(int requestCode, String errorMsg, String asyncResponse, ResponseBean responseBean) {
                if(callback != null) {
                    BaseResponse result = this.result;
                    // With no parsed body, a fallback is built by reflection, which needs an
                    // accessible no-argument constructor in responseClass; if that fails, result
                    // stays null and the callback receives (false, null, asyncResponse).
                    if(result == null){
                        try {
                            result = responseClass.newInstance();
                            result.setResultCode("-1");
                            result.setResultMsg("网络异常，请检查您的网络设置");
                        } catch (InstantiationException e) {
                            e.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                    }
                    // A parsed body with an empty message takes DcNet's errorMsg; the success flag
                    // still comes from result.isSuccess().
                    if(result != null && TextUtils.isEmpty(result.getResultMsg())){
                        result.setResultMsg(errorMsg);
                    }
                    callback.call(result!=null && result.isSuccess(), (T) result, asyncResponse);
                }
            }

            @Override
            public Type getResponseClass() {
                return Object.class;
            }

        });
    }

    /**
     * Results go out as an Android Message to responseHandler.handler, with what set to
     * responseHandler.what; arg1 is 1 for a parsed result and -1 otherwise, and obj holds either
     * the result or an error string.
     */
    public static void MyHttpClient_post(String url, MyRequestParams params, String jsonStr, String method, final GsonHttpResponseHandler responseHandler) {
        com.bellalia.net.bean.RequestParams.Builder requestParams = com.bellalia.net.bean.RequestParams.builder();

        if(!TextUtils.isEmpty(jsonStr)){
            requestParams.applicationJson(jsonStr);
        }
        requestParams.addHeader("access-token", JumpHelper.method.getToken());
        requestParams.addHeader("device", "android");


        if(params != null){
            HashMap<String ,String> urlParams = params.params();
            for(Map.Entry<String, String> node : urlParams.entrySet()){
                if(TextUtils.isEmpty(node.getKey()) || node.getValue() == null){
                    continue;
                }
                requestParams.putParam(node.getKey(),String.valueOf(node.getValue()));
            }
        }

        requestParams.putParam("access_token", JumpHelper.method.getToken());
        requestParams.putParam("device", "android");

        RequestBean.Builder requestBean = RequestBean.builder().setUrl(url).setMethod(method).setParams(requestParams);
        DcNet.with(BellaLiaApplication.getUniqueInstance()).doAsynRequest(requestBean, new NormalResponseCallback() {
            // Both fields are filled on the work thread and read by the success or failure
            // callback.
            private Object result;
            private JsonObject response;
            @Override
            public ResponseBean onWorkThreadHandle(int requestCode, String syncRespons, ResponseBean responseBean) {
                Gson gson = new Gson();
                // The body is parsed into a Gson JsonObject and then handed to
                // responseHandler.parseJson; onSuccessful treats a null return as a parse failure.
                response = gson.fromJson(syncRespons, JsonObject.class);
                result = responseHandler.parseJson(response);
                Log.d("DcNet","onWorkThreadHandle : " + responseBean.toString());
                return super.onWorkThreadHandle(requestCode, syncRespons, responseBean);
            }

            @Override
            public void onSuccessful(String asyncResponse, Object responseBean) {
                // Message.obtain(handler) sets the target, so sendToTarget delivers on that
                // handler's thread; when parseJson returns null, arg1 is -1 and obj is the
                // parse-error text followed by url.
                Message msg = Message.obtain(responseHandler.handler);
                msg.what = responseHandler.what;
                msg.arg1 = result == null ? -1 : 1;
                msg.obj = result == null ? "解析出错" + url: result;
                msg.sendToTarget();
            }

            @Override
            public void onFailure(int requestCode, String errorMsg, String asyncResponse, ResponseBean responseBean) {
                Message msg = Message.obtain(responseHandler.handler);
                msg.what = responseHandler.what;
                msg.arg1 = -1;
                // resultMsg from the body is used when present and not JSON null; with no parsed
                // body or no message, a fixed network-error text is sent instead.
                if(response == null){
                    msg.obj = "网络异常，请检查您的网络设置";
                }else if(response.has("resultMsg") && !response.get("resultMsg").isJsonNull()){
                    msg.obj = response.get("resultMsg").getAsString();
                }else {
                    msg.obj = "网络异常，请检查您的网络设置";
                }
                msg.sendToTarget();
            }
        });
    }
}
