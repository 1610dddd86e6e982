// Stand-in for com.tencent.smtt.sdk.WebViewClient (Tencent X5/TBS, not served here): the callbacks of com.tencent.smtt.sdk.WebView, fed by the system WebViewClient.
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

/** Defaults do what the system WebView does on its own: load the URL in place, nothing else. */
public class WebViewClient {

    public WebViewClient() {
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }

    public void onLoadResource(WebView view, String url) {
    }
}
