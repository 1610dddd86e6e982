/*
 * Shows a banner's web page. onCreate wraps a WebView in the shared base view and reads the
 * address from the "h5Url" extra. Only when that address is non-empty does it configure the
 * WebView through initWebView, load the page and record a banner click.
 */
package com.bellalia.community.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bellalia.common.Cts;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.community.http.action.CommunityClick;

public class BannerDetailActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(getBaseContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        webView.setLayoutParams(params);
        setContentView(UIHelper.createBaseView(this, webView).getImplView());
        webView.setPadding(0, 0, 0, 0);
        webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        String url = getIntent().getStringExtra("h5Url");
        // With no address the activity stays on a blank WebView and skips both the setup and the
        // click report.
        if (TextUtils.isEmpty(url))
            return;
        initWebView(webView);
        webView.loadUrl(url);
        CommunityClick.onClick(Cts.getContext(), CommunityClick.pg_banner);
    }

    private void initWebView(WebView webView) {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets this WebView load every navigation itself instead of
                // handing links to another app.
                return false;
            }
        });
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Page content is fetched from the network each time rather than from the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebChromeClient(new WebChromeClient());
        // TEXT_AUTOSIZING is only available from KitKat on, so older releases fall back to the
        // normal layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
    }
}
