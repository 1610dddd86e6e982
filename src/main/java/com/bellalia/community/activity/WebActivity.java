/*
 * Displays the page named by the "url" extra in a WebView, with JavaScript on and caching off, and
 * with an empty title. Links are followed inside the same view, because the client returns false
 * from shouldOverrideUrlLoading.
 */
package com.bellalia.community.activity;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bellalia.community.R;

public class WebActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_web);
        initView();
        String url = getIntent().getStringExtra("url");
        webview.loadUrl(url);
    }

    private WebView webview;

    private void initView() {
        tv_title.setText("");
        webview = (WebView) getViewById(R.id.webview);
        webview.setWebViewClient(new MyWebviewclient());
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes every load fetch from the network instead of from the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview.setWebChromeClient(new WebChromeClient());
        // The TEXT_AUTOSIZING layout algorithm exists only from API 19 (KITKAT), so older versions
        // fall back to NORMAL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
    }


    /**
     * The page-start and page-finish hooks only call super; the one behaviour change is in URL
     * loading.
     */
    private class MyWebviewclient extends WebViewClient{

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load the clicked URL itself instead of passing it
            // to another app.
            return false;
        }
    }
}
