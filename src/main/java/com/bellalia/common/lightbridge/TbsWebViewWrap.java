/*
 * Adapts an SDK WebView into a standard android.webkit.WebView, so code that expects the platform
 * type can drive the SDK view; each loadUrl loads the URL here and also in the wrapped view when
 * one was given.
 */
package com.bellalia.common.lightbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

public class TbsWebViewWrap extends WebView {

    private com.tencent.smtt.sdk.WebView tbsWebView;

    /**
     * Keeps the SDK view for forwarding and sets this wrapper to GONE, so it takes no layout
     * space.
     */
    public TbsWebViewWrap(Context context, com.tencent.smtt.sdk.WebView tbsWebView) {
        super(context);
        this.tbsWebView = tbsWebView;
        setVisibility(View.GONE);
    }

    public TbsWebViewWrap(Context context) {
        super(context);
    }

    public TbsWebViewWrap(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TbsWebViewWrap(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
        if (tbsWebView != null) {
            tbsWebView.loadUrl(url);
        }
    }
}
