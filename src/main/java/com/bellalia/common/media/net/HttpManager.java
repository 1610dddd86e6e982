/*
 * Sends GET or POST requests through SyncHttpClient on AsyncTaskManager's background worker,
 * parses each response body into a Result with Gson, and reports the outcome to an OnHttpListener.
 * The public get, post and request overloads build the full URL, either from AppConfig or as
 * given, then funnel into requestBase. requestBase checks connectivity first: offline, it answers
 * from a disk cache or with failure state -1, and online it queues the request under a random
 * request code. Control keys in the parameter map (beginhttp, NOTCHECK, nolog, haveRefresh,
 * isshowErrToastForActivity) steer URL building, logging and caching. Each requestBase call resets
 * the shared httpManager and mAsyncTaskManager fields.
 */
package com.bellalia.common.media.net;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.util.Log;

import com.bellalia.common.R;
import com.bellalia.common.async.AsyncTaskManager;
import com.bellalia.common.async.NetCheckIntercept;
import com.bellalia.common.async.OnDataListener;
import com.bellalia.common.http.BaseAction;
import com.bellalia.common.http.HttpException;
import com.bellalia.common.http.RequestParams;
import com.bellalia.common.http.SyncHttpClient;
import com.bellalia.common.media.config.AppConfig;
import com.bellalia.common.media.entity.Result;
import com.bellalia.common.media.utils.CacheUtils;
import com.bellalia.common.media.utils.LogUtils;
import com.bellalia.common.media.utils.NetUtil;
import com.bellalia.common.media.utils.ToastUtils;
import com.bellalia.common.utils.CacheManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Random;

public class HttpManager<T> {
    /**
     * Client used by the background task; getManager reassigns it on every requestBase call before
     * any request is queued.
     */
    protected SyncHttpClient httpManager;

    /**
     * Map key whose mere presence makes requestBase call getManager with true instead of false.
     */
    public static String NOTCHECK = "bigversion_notcheck";
    /**
     * Set from AsyncTaskManager.getInstance on each online requestBase call.
     */
    @SuppressWarnings("rawtypes")
    private AsyncTaskManager mAsyncTaskManager;
    private Context context;
    private Gson gson = new Gson();

    public HttpManager() {
    }

    /**
     * Control key for the parameter map: logging of the request URL is skipped only when this key
     * maps to this same string, "nolog__bellalia".
     */
    public static final String nolog = "nolog" + "__bellalia";
    /**
     * When the map holds this key with this same string as its value, the caller's url is used
     * unchanged instead of going through AppConfig.getUrl, and the key is removed so it is not
     * sent.
     */
    public static final String beginhttp = "beginhttp" + "__";
    /**
     * Presence alone, whatever the value, turns on disk caching of successful results and reading
     * them back when offline.
     */
    public static final String haveRefresh = "haveRefreshCache_bellalia";
    /**
     * Checked in requestBase only when offline, and only when mapped to this same string.
     */
    public static final String isshowErrToastForActivity = "isshowErrToastForActivity_costomerErrHttpManager";

    public static final String isInterrputForActivity = "isisInterrputForActivityHttpManager";

    /**
     * The notCheck argument is not read; every call fetches the client from
     * SyncHttpClient.getInstance and sets its user agent from BaseAction.
     */
    public void getManager(Context context, boolean notCheck) {
        httpManager = SyncHttpClient.getInstance(context);
        String userAgent = BaseAction.getUserAgent(context);
        httpManager.setUserAgent(userAgent);
    }

    public void get(Context context, String url, Class<? extends T> classt, Map<String, String> map, final OnHttpListener<Result> onHttpListener, boolean isShowLoad, int NetTyp, boolean isBeComplextJson) {
        // 0: GET
        request(0, url, context, classt, map, onHttpListener, isShowLoad, NetTyp, isBeComplextJson);
    }

    /**
     * Always parses the reply into classt, as if isBeComplextJson were true.
     */
    public void post(Context context, String url, Class<? extends T> classt, Map<String, String> map, final OnHttpListener<Result> onHttpListener, boolean isShowLoad, int NetTyp) {
        // 1: POST
        request(1, url, context, classt, map, onHttpListener, isShowLoad, NetTyp, true);
    }

    public void post(Context context, String url, Class<? extends T> classt, Map<String, String> map, final OnHttpListener<Result> onHttpListener, boolean isShowLoad, int NetTyp, boolean isBeComplextJson) {
        request(1, url, context, classt, map, onHttpListener, isShowLoad, NetTyp, isBeComplextJson);
    }

    /**
     * jsonParams travels as the tag of the request overload below, which makes a non-empty value
     * be sent as a JSON body.
     */
    public void post(Context context, String url, Class<? extends T> classt, Map<String, String> map, final OnHttpListener<Result> onHttpListener, boolean isShowLoad, int NetTyp, String jsonParams) {
        request(1, url, context, classt, map, onHttpListener, isShowLoad, NetTyp, true, jsonParams);
    }

    /**
     * Example: map {"beginhttp__": "beginhttp__"} keeps url as given and drops the marker; any
     * other map builds the URL from AppConfig with NetTyp. Unlike the public overloads, this one
     * does not store the context field.
     */
    private void request(int method, String url, Context context, Class<? extends T> classt, Map<String, String> map, final OnHttpListener<Result> onHttpListener, boolean isShowLoad, int NetTyp, boolean isBeComplextJson) {
        String fullurl = "";
        if (map != null && map.get(beginhttp) != null && map.get(beginhttp).equals(beginhttp)) {
            fullurl = url;
            map.remove(beginhttp);
        } else {
            fullurl = AppConfig.getUrl(url, NetTyp);
        }
        requestBase(method, fullurl, context, classt, map, onHttpListener, isShowLoad, NetTyp, isBeComplextJson);
    }

    /**
     * Builds the URL with AppConfig.getUrl(url, NetTyp, tag, true) and always asks for full JSON
     * parsing of the reply.
     */
    public void request(int method, String url, Context context, Class<? extends T> classt, Map<String, String> map, final OnHttpListener<Result> onHttpListener, boolean isShowLoad, int NetTyp, String tag) {
        /**   method:  请求方式 url : 请求url    context : 上下文 classt : 返回数据的类对象
         * map : 请求参数     onHttpListener : 请求监听     NetTyp : 请求连接*/
        this.context = context;
        String fullurl = "";
        if (map != null && map.get(beginhttp) != null && map.get(beginhttp).equals(beginhttp)) {
            fullurl = url;
            map.remove(beginhttp);
        } else {
            fullurl = AppConfig.getUrl(url, NetTyp, tag, true);
        }

        Log.d("dev :", "110 : HttpManager : request : fullurl = " + fullurl + ", net = " + NetTyp);
        requestBase(method, fullurl, context, classt, map, onHttpListener, isShowLoad, NetTyp, true);
    }

    /**
     * Same as the previous overload, except that isEncryp is passed through to AppConfig.getUrl.
     */
    public void request(int method, String url, Context context, Class<? extends T> classt, Map<String, String> map, final OnHttpListener<Result> onHttpListener, boolean isShowLoad, int NetTyp, String tag, boolean isEncryp) {
        /**   method:  请求方式 url : 请求url    context : 上下文 classt : 返回数据的类对象
         * map : 请求参数     onHttpListener : 请求监听     NetTyp : 请求连接*/
        this.context = context;
        String fullurl = "";
        if (map != null && map.get(beginhttp) != null && map.get(beginhttp).equals(beginhttp)) {
            fullurl = url;
            map.remove(beginhttp);
        } else {
            fullurl = AppConfig.getUrl(url, NetTyp, tag, isEncryp);
        }
        requestBase(method, fullurl, context, classt, map, onHttpListener, isShowLoad, NetTyp, true);
    }

    /**
     * Passes an empty jsonParams, so a POST made through here is sent with form parameters.
     */
    public void requestBase(final int method, final String fullurl, Context context, Class<? extends T> classt, final Map<String, String> map, final OnHttpListener<Result> onHttpListener, boolean isShowLoad, final int NetTyp, final boolean isBeComplextJson) {
        requestBase(method, fullurl, context, classt, map, onHttpListener, isShowLoad, NetTyp, isBeComplextJson, "");
    }

    /**
     * Here tag is not used in the URL; it is forwarded to requestBase as the JSON body.
     */
    public void request(int method, String url, Context context, Class<? extends T> classt, Map<String, String> map, final OnHttpListener<Result> onHttpListener, boolean isShowLoad, int NetTyp, boolean isBeComplextJson, String tag) {
        /**   method:  请求方式 url : 请求url    context : 上下文 classt : 返回数据的类对象
         * map : 请求参数     onHttpListener : 请求监听     NetTyp : 请求连接
         * tag : 不为空时 POST 请求以 json 方式提交*/
        this.context = context;
        String fullurl = "";
        if (map != null && map.get(beginhttp) != null && map.get(beginhttp).equals(beginhttp)) {
            fullurl = url;
            map.remove(beginhttp);
        } else {
            fullurl = AppConfig.getUrl(url, NetTyp);
        }
        requestBase(method, fullurl, context, classt, map, onHttpListener, isShowLoad, NetTyp, isBeComplextJson, tag);
    }

    public void requestBase(final int method, final String fullurl, final Context context, final Class<? extends T> classt, final Map<String, String> map, final OnHttpListener<Result> onHttpListener, boolean isShowLoad, final int NetTyp, final boolean isBeComplextJson, final String jsonParams) {
        // Without a context nothing is sent and the listener is never called.
        if (context == null) {
            return;
        }
        if (map.get(NOTCHECK) != null) {
            getManager(context, true);
        } else {
            getManager(context, false);
        }
        // Offline, the cached Result is returned when haveRefresh is present, otherwise onFailure
        // with state -1, which showErrToast maps to the not-connected message.
        if (!NetUtil.checkNetworkEnable(context)) {
            if (map != null && map.get(isshowErrToastForActivity) != null && map.get(isshowErrToastForActivity).equals(isshowErrToastForActivity)) {
                if (map.get(haveRefresh) != null) {
                    // The key comes from getFilenameForKey(fullurl), the same key the background
                    // task writes under, so only URLs cached earlier return data.
                    Result cacheallresult = (Result) CacheManager.readObject(CacheUtils.getCacheKey(context, getFilenameForKey(fullurl)));
                    onHttpListener.onSuccess(cacheallresult);
                } else {
                    // -1: 网络不可用
                    onHttpListener.onFailure(null, "", -1);
                }
                return;
            }
            if (map.get(haveRefresh) != null) {
                Result cacheallresult = (Result) CacheManager.readObject(CacheUtils.getCacheKey(context, getFilenameForKey(fullurl)));
                onHttpListener.onSuccess(cacheallresult);
            } else {
                onHttpListener.onFailure(null, "", -1);
            }
            return;
        }

        mAsyncTaskManager = AsyncTaskManager.getInstance(context);
        if (mAsyncTaskManager != null) {
            // getRequestCode supplies a random code for this request.
            mAsyncTaskManager.request(getRequestCode(), true, new OnDataListener() {
                @Override
                public Object doInBackground(int requestCode) throws HttpException {
                    // urls 仅用于日志，请求使用 fullurl
                    String urls = fullurl;
                    // Every map entry, control keys included, becomes a request parameter; only
                    // beginhttp was removed earlier.
                    RequestParams requestParams = new RequestParams();

                    if (map != null) {
                        Iterator<Entry<String, String>> iterator = map.entrySet()
                                .iterator();
                        urls = urls + "?";
                        while (iterator.hasNext()) {
                            Map.Entry<String, String> entry = (Map.Entry<String, String>) iterator
                                    .next();
                            requestParams.put(entry.getKey(), entry.getValue());
                            urls = urls + entry.getKey() + "=" + entry.getValue() + "&";
                        }
                    }
                    String response = "";
                    if (!TextUtils.equals(map.get(nolog), nolog)) {
                        LogUtils.burtLog(urls);
                    }
                    // Connectivity is sampled before the request; a result is cached only if the
                    // network was up at this point.
                    boolean isnet = NetUtil.checkNetworkEnable(context);
                    // Method 1 is POST and any other value is GET; a non-empty jsonParams sends a
                    // restful POST carrying both the form parameters and the JSON body.
                    if (method == 1) {
                        if (TextUtils.isEmpty(jsonParams)) {
                            response = httpManager
                                    .post(context, fullurl, requestParams);
                        } else {
                            if (map != null) {
                                LogUtils.burtLog("jsonParams==" + jsonParams);
                                response = httpManager
                                        .postRestful(context, fullurl, requestParams,
                                                jsonParams);
                            }
                        }
                    } else {
                        response = httpManager.get(context, fullurl, requestParams);
                    }
                    Result result = null;
                    try {
                        // With full parsing, allMsg keeps the raw body, and a result with code 0
                        // and no message gets the raw body as its message; otherwise a bare Result
                        // holds the raw body in resultMsg.
                        if (isBeComplextJson) {
                            result = (Result) gson.fromJson(
                                    response,
                                    classt);

                            result.allMsg = response;
                            if (result.resultCode == 0 && TextUtils.isEmpty(result.resultMsg)) {
                                result.resultMsg = response;
                            }
                        } else {
                            result = new Result();
                            result.resultMsg = response;
                        }
                    } catch (Exception e) {
                        String error = e.getMessage();
                        result = new Result();
                        result.resultMsg = error;
                        result.allMsg = response;
                        result.resultCode = 0;
                        return result;
                    }
                    // 1030103: 消息移到 logoutdes
                    if (result != null && result.getResultCode() == 1030103) {
                        result.logoutdes = result.resultMsg;
                        result.resultMsg = "";
                    }
                    String newUrlStr = "";
                    // Caching needs all of: haveRefresh present, the network up before the
                    // request, and resultCode 1; the old entry is cleared before the new one is
                    // written.
                    if (map.get(haveRefresh) != null && isnet && result != null && result.resultCode == 1) {
                        newUrlStr = getFilenameForKey(fullurl);
                        LogUtils.burtLog("=========cache=========" + newUrlStr);
                        CacheManager.clearCache(CacheUtils.getCacheKey(context, newUrlStr));
                        CacheManager.writeObject(result, CacheUtils.getCacheKey(context, newUrlStr));
                        Result oldDiary = (Result) CacheManager.readObject(CacheUtils.getCacheKey(context, newUrlStr));
                    }
                    return result;
                }

                @Override
                public void onSuccess(int requestCode, Object result) {
                    onHttpListener.onSuccess((Result) result);
                }

                @Override
                public boolean onIntercept(int requestCode, Object result) {
                    // Returns true when NetCheckIntercept accepts the code and message as strings
                    // or when resultCode is -100; any exception there yields false.
                    try {
                        if (result != null && (result instanceof Result)) {
                            Result r = (Result) result;
                            return NetCheckIntercept.onIntercept(r.getResultCode() + "", r.getResultMsg()) || r.resultCode == -100;
                        }
                    } catch (Exception e) {
                    }

                    return false;
                }

                @Override
                public void onFailure(int requestCode, int state, Object result) {
                    // Offline, the cached Result is handed to onSuccess. Online, the failure text
                    // and the state go to onFailure.
                    boolean isnet = NetUtil.checkNetworkEnable(context);
                    // Offline, the cached Result goes to onSuccess; online, the failure text is
                    // result.toString() or "" when null, passed with an Exception that has no
                    // message.
                    Exception exception = new Exception();
                    if (!isnet) {
                        Result cacheallresult = (Result) CacheManager.readObject(CacheUtils.getCacheKey(context, getFilenameForKey(fullurl)));
                        onHttpListener.onSuccess(cacheallresult);
                    } else {
                        onHttpListener.onFailure(exception, result == null ? "" : result.toString(), state);
                    }
                }

            });
        }
    }

    /**
     * This class only ever calls the Result form of onSuccess; the list form is left to other
     * callers.
     */
    public interface OnHttpListener<T> {
        void onSuccess(Result result);

        void onSuccess(ArrayList<T> result);

        void onFailure(Exception exception, String msg, int state);
    }

    /**
     * Hashes the two halves of the key separately and joins the decimal hashes, with minus signs
     * turned into underscores. Example: "abcd" splits into "ab" (hash 3105) and "cd" (hash 3169),
     * giving "31053169". An odd length puts the extra character in the second half, and an empty
     * key gives "00".
     */
    private String getFilenameForKey(String key) {
        int len = key.length();
        String cacheKey = "";

        cacheKey = key.substring(0, len / 2);
        cacheKey = String.valueOf(cacheKey.hashCode());
        cacheKey += String.valueOf(key.substring(len / 2, len).hashCode());
        cacheKey = cacheKey.replace("-", "_");
        return cacheKey;
    }

    /**
     * State -1 is the offline failure sent by requestBase; 2, 3 and 4 pick their own messages, and
     * every other state shows the generic data-exception text.
     */
    public void showErrToast(Context context, int state) {
        //超时
        if (state == 2) {
            ToastUtils.showToast(context, context.getString(R.string.http_timeout));
        } else if (state == -1) {
            String des = context.getString(R.string.network_not_connected);
            ToastUtils.showToast(context, des);
        }
        //无法访问网络
        else if (state == 3) {
            ToastUtils.showToast(context, context.getString(R.string.connect_error));
        }
        // 网络返回空值
        else if (state == 4) {
            ToastUtils.showToast(context, context.getString(R.string.error_response));
        } else { //数据异常
            ToastUtils.showToast(context, context.getString(R.string.data_exception));
        }
    }

    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    public static String getVersion(Context context) {
        // Returns the versionName from the package manager, or "" when context is null or the
        // lookup throws.
        try {
            if (context != null) {
                PackageInfo pi;
                pi = context.getPackageManager().getPackageInfo(
                        context.getPackageName(), 0);
                String version = pi.versionName;

                return version;
            }
            return "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getPackageName(Context context) {
        // A null context or a failed lookup is caught, so "" is returned instead.
        try {
            PackageInfo pi;
            pi = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            String packageName = pi.packageName;

            return packageName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * nextInt gives 0 to Integer.MAX_VALUE - 1, and a non-negative value smaller than the
     * magnitude of Integer.MIN_VALUE is its own remainder, so the code is that random number
     * unchanged, for example 12345 gives 12345.
     */
    public static int getRequestCode() {
        return Math.abs(new Random().nextInt(Integer.MAX_VALUE) % (Integer.MIN_VALUE));
    }
}
