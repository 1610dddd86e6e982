/*
 * Builds the user-agent strings, request URLs, default parameters and cache keys that HTTP actions
 * share, and runs one-shot POST or GET calls that turn a JSON reply into a bean. A relative path
 * given to getResponseResult or getResponseResultByGet is first expanded by getURL against the
 * environment root from AppConfig.getEnvi. The request is then sent through httpManager, and the
 * reply text is parsed through JsonMananger. The URL builders differ only in their base: the
 * environment root plus "/health/", or one of the Cts base constants. In the two request helpers,
 * failures are logged and returned as null instead of being thrown.
 */
package com.bellalia.common.http;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.bellalia.common.AppConfig;
import com.bellalia.common.Cts;
import com.bellalia.common.DCommonSdk;
import com.bellalia.common.BellaLiaApplication;
import com.bellalia.common.json.JsonMananger;
import com.bellalia.common.utils.CommonUtils;
import com.bellalia.common.utils.JumpHelper;
import com.bellalia.common.utils.Logger;

import java.util.List;

/**
 * Base for HTTP actions. Each instance gets its client from BellaliaSyncHttpClient.getInstance and
 * sets that client's user agent in its constructor.
 */
public abstract class BaseAction {
    /**
     * Context handed to every httpManager call here and used for the connectivity lookup in
     * isNetworkConnected, so those methods need it non-null.
     */
    protected Context mContext;

    protected BellaliaSyncHttpClient httpManager;

    protected String ContentType = "text/html";

    protected String ContentFileType = "multipart/form-data";

    protected int pageSize = 20;

    public BaseAction(Context context) {
        this.mContext = context;
        this.httpManager = BellaliaSyncHttpClient.getInstance(mContext);
        this.httpManager.setUserAgent(BaseAction.getUserAgent(context));
    }

    /**
     * Builds a shorter user agent than getUserAgent: the given name, the app's versionName, the
     * JVM http.agent property and pad or mobile, e.g. "Demo/2.1/<http.agent>/mobile". No
     * package-based code or device model is added.
     */
    public BaseAction(Context context, String userAgent) {
        this.mContext = context;
        this.httpManager = BellaliaSyncHttpClient.getInstance(mContext);
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            httpManager.setUserAgent(userAgent + "/" + info.versionName
                    + "/" + System.getProperty("http.agent") + "/"
                    + (isPad(context) ? "pad" : "mobile"));
        } catch (Exception e) {
            // If the package lookup or isPad throws, the trace is printed and setUserAgent is
            // never reached, so the client keeps whatever user agent it already had.
            e.printStackTrace();
        }
    }

    /**
     * Returns "" when context is null or any step throws. Format is
     * name/version/code/android/model/display/pad|mobile. For example, com.bellalia.mdt at version
     * 2.1 on a phone gives "MedicalCircle/2.1/031/android/<model>/<display>/mobile".
     */
    public static String getUserAgent(Context context) {
        String agent = "";
        if (context == null) {
            return agent;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            // getAgentInfo is called twice with the same package name: first for the label that
            // starts the string, then for the code placed after the version.
            agent = getAgentInfo(context.getPackageName(), false) + "/" + info.versionName
                    + "/" + getAgentInfo(context.getPackageName(), true) + "/"
                    + "android/" + CommonUtils.getPhoneModel() + "/" + CommonUtils.getBuildDisplay() + "/"
                    + (isPad(context) ? "pad" : "mobile");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return agent;
    }

    /**
     * @param isCode true:获取应用ID, false:获取应用名字
     */
    public static String getAgentInfo(String packageName, boolean isCode) {
        // Known package names map to a fixed code and label. Two package names share one case, and
        // the codes 010 and 020 each appear under two different labels, so a code alone does not
        // pick out one app.
        switch (packageName) {
            case "com.esy.whiteboard":
                return isCode ? "200" : "whiteboard";
            case "com.bellalia.esymeeting":
                return isCode ? "201" : "esymeeting";
            case "com.bellalia.esypan":
                return isCode ? "202" : "esypan";
            case "com.bellalia.eshiyun.yinghantong":
                return isCode ? "203" : "yinghantong";
            case "com.bellalia.yiyaoren":
                return isCode ? "160" : "yiyaoren";
            case "com.bellalia.dgroupdoctor":
                return isCode ? "030" : "DGroupDoctor";
            case "com.bellalia.dgrouppatient":
                return isCode ? "010" : "DGroupPatient";
            case "com.bellalia.yhzj":
            case "com.bellalia.patientcircle":
                return isCode ? "010" : "PatientCircle";
            case "com.bellalia.doctorhelper":
                return isCode ? "020" : "DoctorHelper";
            case "com.bellalia.mdt":
                return isCode ? "031" : "MedicalCircle";
            case "com.bellalia.dgroupdoctornewassistant":
                return isCode ? "020" : "DGroupDoctorAssistant";
            case "com.bellalia.medicine":
                return isCode ? "110" : "DGroupShop";
            case "com.bellalia.dgroupdoctorcompany":
                return isCode ? "100" : "dgroupDoctorCompany";
            case "com.bellalia.androideda":
                return isCode ? "105" : "androidEda";
        }
        // Any unlisted package falls back to the static DCommonSdk.mAppId or reqLabel; if those
        // are still null, the text "null" ends up in the agent.
        return isCode ? DCommonSdk.mAppId : DCommonSdk.reqLabel;//default
    }

    /**
     * Counts as a pad when the size bits of screenLayout are LARGE or above, so XLARGE is a pad
     * and NORMAL or SMALL is mobile. A null context throws here.
     */
    public static boolean isPad(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * These wrappers declare HttpException, which getResponseResult catches along with any other
     * exception.
     */
    public <T> T jsonToBean(String json, Class<T> clazz) throws HttpException {
        return JsonMananger.jsonToBean(json, clazz);
    }

    public <T> List<T> jsonToList(String json, Class<T> clazz) throws HttpException {
        return JsonMananger.jsonToList(json, clazz);
    }


    public String beanTojson(Object object) throws HttpException {
        return JsonMananger.beanToJson(object);
    }

    /**
     * Returns fresh params holding only the access token from JumpHelper and device=android;
     * callers add their own entries to this object.
     */
    public RequestParams getRequestParams() {
        RequestParams params = new RequestParams();
        params.put("access_token", JumpHelper.method.getToken());
        params.put("device", "android");
        return params;
    }

    protected String getURL(String module) {
        return getURL(module, new String[0]);
    }

    /**
     * Builds environment root + "/health/" + module, then appends each extra segment, adding a
     * slash only when the text does not already end in one. For example getURL("user/", "info",
     * "7") gives "<root>/health/user/info/7". A null varargs array adds nothing.
     */
    protected String getURL(String module, String... uris) {
        String envi = AppConfig.getEnvi(BellaLiaApplication.getUniqueInstance(), AppConfig.proEnviIp);
        StringBuffer url = new StringBuffer(envi + "/health/");
        url.append(module);
        if (uris != null) {
            for (String uri : uris) {
                if (!url.toString().endsWith("/")) {
                    url.append("/");
                }
                url.append(uri);
            }
        }
        return url.toString();
    }

    protected String getHealthURL(String module) {
        return getHealthURL(module, new String[0]);
    }

    protected String getHealthURL(String module, String... uris) {
        // Uses the same joining rule as getURL. Here and in getQAURL and getCommonBaseURL, the Cts
        // base is followed directly by module, so either the constant or module must supply the
        // separating slash.
        StringBuffer url = new StringBuffer(Cts.HEALTH_API_BASE_URL);
        url.append(module);

        if (uris != null) {
            for (String uri : uris) {
                if (!url.toString().endsWith("/")) {
                    url.append("/");
                }
                url.append(uri);
            }
        }

        return url.toString();
    }

    protected String getQAURL(String module) {
        return getQAURL(module, new String[0]);
    }

    protected String getQAURL(String module, String... uris) {
        StringBuffer url = new StringBuffer(Cts.QA_API_BASE_URL);
        url.append(module);

        if (uris != null) {
            for (String uri : uris) {
                if (!url.toString().endsWith("/")) {
                    url.append("/");
                }
                url.append(uri);
            }
        }

        return url.toString();
    }

    protected String getCommonBaseURL(String module) {
        return getCommonBaseURL(module, new String[0]);
    }

    protected String getCommonBaseURL(String module, String... uris) {
        StringBuffer url = new StringBuffer(Cts.API_COMMON_BASE_URL);
        url.append(module);

        if (uris != null) {
            for (String uri : uris) {
                if (!url.toString().endsWith("/")) {
                    url.append("/");
                }
                url.append(uri);
            }
        }

        return url.toString();
    }

    public static String getCommonURL(String module) {
        return getCommonURL(module, new String[0]);
    }

    /**
     * Static, so it needs no action instance. A module starting with "http" (this covers "https"
     * too) is used as the whole base. Otherwise the environment root for Cts.getContext() is
     * prefixed, with one slash added if module lacks it, so "api/x" and "/api/x" both give
     * "<root>/api/x". A null module throws.
     */
    public static String getCommonURL(String module, String... uris) {
        StringBuffer url = new StringBuffer();
        if (!module.startsWith("http")) {
            url.append(AppConfig.getEnvi(Cts.getContext(), AppConfig.proEnviIp));
            if (!module.startsWith("/")) {
                url.append("/");
            }
        }
        url.append(module);

        if (uris != null) {
            for (String uri : uris) {
                if (!url.toString().endsWith("/")) {
                    url.append("/");
                }
                url.append(uri);
            }
        }

        return url.toString();
    }

    protected String getCacheKey(String key) {
        return getCacheKey(key, null);
    }

    /**
     * 获取缓存的key
     */
    protected String getCacheKey(String key, RequestParams params) {
        // Hashes key plus the params' string form with String.hashCode and returns it as decimal
        // text, which may start with a minus sign; without params only the key is hashed.
        // Different inputs can share a key since the hash is 32 bits.
        StringBuffer sb = new StringBuffer(key);
        if (params != null) {
            sb.append(params.getParamString());
        }
        return String.valueOf(sb.toString().hashCode());
    }

    /**
     * True while the active network is connected or still connecting; false when there is no
     * active network at all.
     */
    protected boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null && ni.isConnectedOrConnecting();
    }


    /**
     * Posts to url and parses the reply into clazz. A url not starting with "http" is treated as a
     * module path and expanded by getURL. Any exception from the request or parsing is logged and
     * null is returned, so callers must check for null.
     */
    public <T> T getResponseResult(String url,
                                   RequestParams requestParams, Class<T> clazz) {
        T baseResponse = null;
        try {
            if (!url.startsWith("http")) {
                url = getURL(url);
            }
            Logger.i("BaseAction", "getResponseResult url = " + url + " params = " + requestParams);
            String result = httpManager.post(mContext, url, requestParams);
            Logger.i("BaseAction", "getResponseResult result = " + result);
            baseResponse = jsonToBean(result, clazz);
        } catch (Exception e) {
            Log.e("BaseAction", "getResponseResult: ", e);
        }

        return baseResponse;
    }

    /**
     * GET counterpart of getResponseResult with the same url expansion and null-on-failure rule;
     * its log lines reuse the getResponseResult label.
     */
    public <T> T getResponseResultByGet(String url,
                                        RequestParams requestParams, Class<T> clazz) {
        T baseResponse = null;
        try {
            if (!url.startsWith("http")) {
                url = getURL(url);
            }
            Logger.i("BaseAction", "getResponseResult url = " + url + " params = " + requestParams);
            String result = httpManager.get(mContext, url, requestParams);
            Logger.i("BaseAction", "getResponseResult result = " + result);
            baseResponse = jsonToBean(result, clazz);
        } catch (Exception e) {
            Log.e("BaseAction", "getResponseResult: ", e);
        }

        return baseResponse;
    }

    /**
     * Returns the same params object with no entries added or removed; subclasses may override it.
     */
    public RequestParams getSignParams(RequestParams params) throws HttpException {
        return params;
    }
}
