/*
 * Shows a care-plan web page in a WebView with JavaScript enabled and titles the screen from the
 * page. If the intent carries a url, it is loaded at once. Otherwise sendRequest asks
 * HttpCommClient to generate a link from the order and care details, and mHandler receives the
 * reply and loads the returned URL. A progress dialog stays up from the start of either path until
 * the page finishes loading or the request fails.
 */
package com.bellalia.healthplanlibrary.patient.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.bellalia.common.utils.UIHelper;
import com.bellalia.common.widget.CustomDialog;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.patient.http.HttpCommClient;
import com.bellalia.healthplanlibrary.patient.http.bean.GenerateLinkByCarePlanResponse;

public class HealthWebActivity extends Activity {
	private WebView webview;
	private TextView tv_title;
	private String url, orderId, type, dateTime, orderCareId;
	private final int QUERYFOLLOWPATIENT = 85;
	public ProgressDialog mDialog;
	/**
	 * 处理网络请求返回码的Handler
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case QUERYFOLLOWPATIENT:
				// A reply with arg1 == 1 and a successful response loads the link and returns
				// early, leaving onPageFinished to close the dialog. If arg1 is not 1, msg.obj is
				// shown as a toast. That case, a failed response and a null reply all fall through
				// to closing the dialog.
				if (msg.arg1 == 1) {
					if (msg.obj != null) {
						GenerateLinkByCarePlanResponse response = (GenerateLinkByCarePlanResponse) msg.obj;
						if (response.isSuccess()) {
							url = response.getData().getCarePlanUrl();
							webview.loadUrl(url);
							return;
						}

					}

				} else {
					UIHelper.ToastMessage(HealthWebActivity.this,
							String.valueOf(msg.obj));
				}

				if (mDialog != null && mDialog.isShowing()) {
					mDialog.dismiss();
				}
				break;

			}
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.patient_activity_web_layout);
		url = getIntent().getStringExtra("url");
		orderId = getIntent().getStringExtra("orderId");
		type = getIntent().getStringExtra("type");
		dateTime = getIntent().getStringExtra("dateTime");
		orderCareId = getIntent().getStringExtra("orderCareId");
		mDialog = new ProgressDialog(this, R.style.IMDialog);
		mDialog.setCanceledOnTouchOutside(false);
		mDialog.setMessage("正在加载");
		tv_title = (TextView) findViewById(R.id.tv_title);
		webview = (WebView) findViewById(R.id.webview);
		webview.getSettings().setJavaScriptEnabled(true);
		webview.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				if (mDialog != null) {
					mDialog.dismiss();

				}

			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				// Returning false lets the WebView load each followed link itself, inside this
				// screen.
				return false;
			}
		});
		webview.setWebChromeClient(new WebChromeClient() {

			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				tv_title.setText(title);
			}

			@Override
			public boolean onJsAlert(WebView view, String url, final String message,
					final JsResult jsResult) {

				// Replaces the default alert with an app dialog. The page's script waits until the
				// JsResult is confirmed or cancelled: the OK button confirms it, and cancelling
				// the dialog cancels it.
				final CustomDialog alertDialog = new CustomDialog.Builder(
						view.getContext(), new CustomDialog.CustomClickEvent() {

							@Override
							public void onDismiss(CustomDialog dialog) {
								dialog.dismiss();
							}

							@Override
							public void onClick(CustomDialog dialog) {
								if (null != jsResult) {
									jsResult.confirm();// 不要忽略此处代码
								}
								dialog.dismiss();

							}
						}).setMessage(message).setPositive("确定").create();
				alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface d) {
						if (null != jsResult) {
							jsResult.cancel();
						}
					}
				});
				alertDialog.show();
				// Returning true tells the WebView the alert is handled here, so no default alert
				// is shown.
				return true;
			}

		});
		if (!TextUtils.isEmpty(url)) {
			if (mDialog != null) {
				mDialog.show();
			}
			webview.loadUrl(url);
		} else {
			sendRequest();
		}

	}

	private void sendRequest() {
		if (mDialog != null) {
			mDialog.show();
		}
		// The reply comes back to mHandler under QUERYFOLLOWPATIENT; the four extras are passed as
		// read and are null when the intent lacked them.
		HttpCommClient.getInstance().generateLinkByCarePlan(this, mHandler,
				QUERYFOLLOWPATIENT, orderId, type, dateTime, orderCareId);
	}

	/**
	 * Closes the page; it takes a View so it can serve as a click handler.
	 */
	public void onLeftClick(View v) {
		this.finish();
	}
}
