/*
 * Shows a web page under a title bar: onCreate inflates the layout, initView binds the views and
 * enables JavaScript, and initData reads the "title" and "url" intent extras, shows the title and
 * loads the page. Tapping the back area closes the activity.
 */
package com.bellalia.mediecinelibraryrealize.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellalia.common.Cts;
import com.bellalia.mediecinelibraryrealize.R;

/**
 *
 *web
 */
public class WebActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTitleTv;
    private WebView mWebView;
    private String title, mUrl;
    private RelativeLayout rl_back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_medicie);
        // initView must run after setContentView, because findViewById only finds views in the
        // inflated layout.
        initView();
        initData();
    }

    private void initView() {
        mTitleTv = (TextView) findViewById(R.id.tv_title);
        mWebView = (WebView) findViewById(R.id.web);
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        rl_back.setOnClickListener(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
    }

    private void initData() {
        title = getIntent().getStringExtra("title");
        String content = getIntent().getStringExtra("url");
        // The "url" extra is a path appended to Cts.API_BASE_COMMUNITY_URL. If the extra is
        // absent, Java string concatenation appends the text "null".
        mUrl = Cts.API_BASE_COMMUNITY_URL + content;
        mTitleTv.setText(title);
        mWebView.loadUrl(mUrl);

    }

    @Override
    public void onClick(View v) {
        // Only a view whose id is rl_back finishes the activity. A click from any other view does
        // nothing.
        if(R.id.rl_back == v.getId()){
            finish();
        }
    }
}
