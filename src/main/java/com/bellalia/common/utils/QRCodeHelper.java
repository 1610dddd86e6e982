/*
 * Adapts a platform WebView to AbsQRCodeHelper by registering the helper as the view's long-click
 * listener and reporting the image URL from the view's hit test.
 */
package com.bellalia.common.utils;

import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

public class QRCodeHelper extends AbsQRCodeHelper {

    private WebView mWebView;

    public QRCodeHelper(FragmentActivity activity) {
        super(activity);
    }

    /**
     * Must run before getImageUrl, which dereferences mWebView. Any existing long-click listener
     * on the view is replaced.
     */
    public void attach(WebView webView) {
        mWebView = webView;
        mWebView.setOnLongClickListener(this);
    }

    @Override
    protected String getImageUrl() {
        WebView.HitTestResult hitTestResult = mWebView.getHitTestResult();
        // Links, text and other non-image hits yield null.
        return hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE
                ? hitTestResult.getExtra() : null;
    }
}
