/*
 * Same adapter as QRCodeHelper, but for the com.tencent.smtt.sdk WebView. That view's own
 * HitTestResult type decides whether the long-pressed target is an image.
 */
package com.bellalia.common.utils;

import android.support.v4.app.FragmentActivity;

import com.tencent.smtt.sdk.WebView;

public class QRCodeHelperX5 extends AbsQRCodeHelper{

    private com.tencent.smtt.sdk.WebView mWebView;

    public QRCodeHelperX5(FragmentActivity activity) {
        super(activity);
    }

    /**
     * Must be called before getImageUrl, since mWebView starts null. It overrides any long-click
     * listener already set on the view.
     */
    public void attach(com.tencent.smtt.sdk.WebView webView) {
        mWebView = webView;
        mWebView.setOnLongClickListener(this);
    }

    @Override
    protected String getImageUrl() {
        com.tencent.smtt.sdk.WebView.HitTestResult hitTestResult = mWebView.getHitTestResult();
        // The extra, normally the image URL, is returned only for image hits; anything else gives
        // null.
        return hitTestResult.getType() == com.tencent.smtt.sdk.WebView.HitTestResult.IMAGE_TYPE
                ? hitTestResult.getExtra() : null;
    }
}
