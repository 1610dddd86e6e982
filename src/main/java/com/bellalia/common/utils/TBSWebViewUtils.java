package com.bellalia.common.utils;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.bellalia.common.http.BaseAction;

/**
 * Web view setup shared by the light app and file screens.
 */
public class TBSWebViewUtils {
    private static boolean tbsInited;

    /**
     * The web engine needs no download here (the X5 stand-in is the system WebView); this only
     * records that it is ready.
     */
    public static void initTbs(Context context) {
        if (tbsInited || context == null) {
            return;
        }
        tbsInited = true;
    }

    public static boolean isTbsInited() {
        return tbsInited;
    }

    /**
     * Appends the app's user agent (BaseAction.getUserAgent) to the web view's, so pages can tell
     * they run inside the app, and turns on JavaScript and DOM storage.
     */
    public static void setAndroidWebViewUserAgent(WebView webView) {
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        String ua = settings.getUserAgentString();
        String appUa = BaseAction.getUserAgent(webView.getContext());
        if (ua == null) {
            ua = "";
        }
        if (appUa != null && !ua.contains(appUa)) {
            settings.setUserAgentString(ua + " " + appUa);
        }
    }
}
