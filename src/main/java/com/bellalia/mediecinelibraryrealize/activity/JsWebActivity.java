/*
 * Loads a page under Cts.API_BASE_COMMUNITY_URL in a WebView with JavaScript enabled and exposes a
 * JSHook object to the page under the name "android". The page can call
 * android.go_score_detail(type) to open GoodsHasPointsActivity with that type, which picks the
 * points source shown there.
 */
package com.bellalia.mediecinelibraryrealize.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import com.bellalia.common.Cts;
import com.bellalia.mediecinelibraryrealize.R;

/**
 * js-android交互通信
 */
public class JsWebActivity extends BaseActivity {

    private WebView mWebView;
    private String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_js_web_layout);
        initVariable();
        initView();
    }

    private void initVariable() {
        String url = getIntent().getStringExtra("url");
        // The "url" extra is appended to the base address; a missing extra becomes the text "null"
        // in the URL.
        mUrl = Cts.API_BASE_COMMUNITY_URL + url;
    }

    private void initView() {
        mWebView = (WebView) findViewById(R.id.web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);//设置支持JavaScript脚本
        mWebView.addJavascriptInterface(new JSHook(), "android");//注册供JS调用的Java对象
        mWebView.loadUrl(mUrl);//加载页面
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_title)).setText("积分说明");
    }

    public class JSHook {

        /**
         * Only methods with this annotation can be called from the page; type is passed on as the
         * "type" extra that GoodsHasPointsActivity reads.
         */
        @JavascriptInterface
        public void go_score_detail(int type) {
            Intent intent = new Intent(JsWebActivity.this, GoodsHasPointsActivity.class);
            intent.putExtra("type", type);
            startActivity(intent);
        }
    }
}
