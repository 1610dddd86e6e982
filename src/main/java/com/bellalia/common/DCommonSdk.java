package com.bellalia.common;

import android.content.Context;

/**
 * Holds the application context and the client label/id sent in request headers.
 */
public class DCommonSdk {
    public static final String NETWORK_ERR_MSG = "网络异常，请检查您的网络设置";

    public static Context mContext;
    /**
     * 应用名字（User-Agent 的第一段）
     */
    public static String reqLabel = "";
    /**
     * 应用ID
     */
    public static String mAppId = "";

    /**
     * @param context 应用上下文（保存其 application context）
     * @param label   应用名字
     * @param appId   应用ID
     */
    public static void initSdk(Context context, String label, String appId) {
        if (context != null) {
            Context app = context.getApplicationContext();
            mContext = app != null ? app : context;
        }
        if (label != null) {
            reqLabel = label;
        }
        if (appId != null) {
            mAppId = appId;
        }
    }
}
