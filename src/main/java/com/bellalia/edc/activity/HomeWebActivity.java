/*
 * Shows a web page inside the app, taking both the address and the header title from the launching
 * Intent. onCreate finds the views and installs a page client that shows the base class's mDialog
 * while each page loads. It then enables JavaScript and calls initData, which picks a title from
 * the integer "WebActivityFrom" extra and loads the "WebActivity" URL. For one source value the
 * fixed title is later replaced by the page's own title. The back button steps through the WebView
 * history before it closes the screen, and the close button finishes at once.
 */
package com.bellalia.edc.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.mdt.R;

import java.util.Date;

/**
 * Silences the lint warning raised by the setJavaScriptEnabled(true) call in onCreate.
 */
@SuppressLint("SetJavaScriptEnabled")
public class HomeWebActivity extends BaseActivity implements View.OnClickListener{
	private WebView mWebView;
	private String mURL;//加载的地址
	private String mCurrentUrl = "";//记录当前的url
	private Button btn_close, back_step_btn;
	private TextView webTitle;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web);
		ButterKnife.bind(this);
		initView();
		// The client is installed before initData loads anything, so the start and finish of the
		// very first page already drive the loading dialog.
		mWebView.setWebViewClient(new MyWebviewclient());
		WebSettings webSettings = mWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		// A plain chrome client; case 11 in initData swaps it for one that copies each page title
		// into the header.
		mWebView.setWebChromeClient(new WebChromeClient());
		initData();
	}

	private void initView(){
		webTitle = (TextView)findViewById(R.id.webTitle);
		mWebView = (WebView)findViewById(R.id.mWeb);
		btn_close = getViewById(R.id.btn_close);
		btn_close.setOnClickListener(this);
		back_step_btn = getViewById(R.id.back_step_btn);
		back_step_btn.setOnClickListener(this);
	}

	private void initData(){
		// A missing extra defaults to 0, which loads the URL and keeps the layout's default title;
		// a value outside 0 to 12 matches no case, so no page is loaded.
		int index = getIntent().getIntExtra("WebActivityFrom",0);
		mURL = getIntent().getStringExtra("WebActivity");
		switch (index) {
			case 0:
				mWebView.loadUrl(mURL);
				break;
			case 1:
				webTitle.setText(getText(R.string.group_notification));
				mWebView.loadUrl(mURL);
				break;
			case 2:
				webTitle.setText(getText(R.string.company_notification));	
				mWebView.loadUrl(mURL);
				break;
			case 3:
				webTitle.setText("图文套餐介绍");
				mWebView.loadUrl(mURL);
				break;
			case 4:
				webTitle.setText("电话套餐介绍");
				mWebView.loadUrl(mURL);
				break;
			case 5:
				webTitle.setText("服务协议");
				mWebView.loadUrl(mURL);
				break;
			case 6:
				webTitle.setText("规则介绍");
				// Appends the current time in milliseconds as a query parameter, giving
				// mURL?information=<millis>, so each visit requests a distinct address and the
				// WebView does not reuse a cached copy.
				mWebView.loadUrl(mURL+"?information="+new Date().getTime());
				break;
			case 7:
				webTitle.setText("远程会诊介绍");
				mWebView.loadUrl(mURL);
				break;
			case 8:
				webTitle.setText("余额说明");
				mWebView.loadUrl(mURL);
				break;
			case 9:
				webTitle.setText("会诊说明");
				mWebView.loadUrl(mURL);
				break;
			case 10:
				webTitle.setText("加入医院邀请函");
				mWebView.loadUrl(mURL);
				break;
			case 11:
				webTitle.setText("二维码扫描页");
				mWebView.loadUrl(mURL);
				// The fixed title shows only until the page reports a non-empty title of its own,
				// which then overwrites it.
				setPageTitle();
				break;
			case 12:
				webTitle.setText("业务助理介绍");
				mWebView.loadUrl(mURL);
				break;
		}
	}

	/**
	 * Replaces the chrome client so that every non-empty title the WebView reports, including
	 * titles of later pages reached by links, becomes the header text.
	 */
	private void setPageTitle() {
		mWebView.setWebChromeClient(new WebChromeClient() {
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				//returns the current page title as a string.
				if (!TextUtils.isEmpty(title)) {
					webTitle.setText(title);
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_step_btn:
			//判断是打开新的页面还是加载后退逻辑
            WebBackForwardList backList = mWebView.copyBackForwardList();
            if (backList == null) {
                finish();
                return;
            }
            // A history of one entry means only the first page was ever loaded, so back leaves the
            // screen rather than doing nothing.
            if (backList != null && backList.getSize() == 1) {
                finish();
                return;
            }
            // Otherwise back steps one page back within the WebView and the activity stays open.
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                return;
            }
            finish();
			break;
		case R.id.btn_close:
			finish();
			break;

		default:			
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Closes a dialog still on screen, for example when a page was still loading, before the
		// window goes away.
		if (mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
		}
		super.onDestroy();
	}

	private class MyWebviewclient extends WebViewClient{

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			// Runs for every page start, including links followed inside the view, so the dialog
			// appears again on each navigation.
			mDialog.show();
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			mDialog.dismiss();
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning false lets the WebView load every link itself instead of passing it to
			// another app.
			return false;
		}
	}
}
