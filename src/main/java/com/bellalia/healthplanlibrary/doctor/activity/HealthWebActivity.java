/*
 * Shows a care-plan web page in a WebView, either from the "url" extra or from a link the server
 * generates from the order extras. A progress dialog is shown before loading and closed when the
 * page finishes or the link request fails. Page titles fill the title view, and JavaScript alerts
 * are shown in a CustomDialog that releases the script when closed.
 */
package com.bellalia.healthplanlibrary.doctor.activity;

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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.bellalia.common.utils.UIHelper;
import com.bellalia.common.widget.CustomDialog;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.http.HttpCommClient;
import com.bellalia.healthplanlibrary.doctor.http.bean.GenerateLinkByCarePlanResponse;

public class HealthWebActivity extends Activity {

	private String url;
	private WebView webview ;
	public ProgressDialog mDialog;
	private TextView tv_title;
	private String orderId;
	private String type;
	private String dateTime;
	private String orderCareId;
	
	/**
	 * Message code for the generateLinkByCarePlan reply handled in mHandler.
	 */
	private final int QUERYFOLLOWPATIENT = 85;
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
		WebSettings set = webview.getSettings();
		set.setJavaScriptEnabled(true);
		webview.setWebViewClient(new WebViewClient(){
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				if(mDialog != null){
					mDialog.dismiss();
				}
				
			}
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning false keeps link navigation inside this WebView.
				return false;
			}
			
		});
		webview.setWebChromeClient(new WebChromeClient(){
			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				tv_title.setText(title);
			}
			
			@Override
			public boolean onJsAlert(WebView view, String url, String message,
					final JsResult result) {
				// Returning true below makes this dialog responsible for the JsResult; the page's
				// script waits until confirm or cancel is called.
				CustomDialog.Builder builder = new CustomDialog.Builder(view.getContext(), new CustomDialog.CustomClickEvent() {
					
					@Override
					public void onDismiss(CustomDialog dialog) {
						// This callback only closes the dialog and calls neither confirm nor
						// cancel.
						dialog.dismiss();
					}
					
					@Override
					public void onClick(CustomDialog dialog) {
						if(result != null){
							result.confirm();
						}
						dialog.dismiss();
					}
				});	
				CustomDialog dialog = builder.setMessage(message)
				.setPositive("确定")
				.create();
				// Back or a touch outside closes the alert without the button; the script is
				// released then too.
				dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface d) {
						if(result != null){
							result.cancel();
						}
					}
				});
				dialog.show();
					
				return true;
			}
			
		});
		
		// A direct url loads at once; otherwise the link is requested first and loaded from the
		// reply.
		if(!TextUtils.isEmpty(url)){
			if(mDialog != null)
				mDialog.show();
			webview.loadUrl(url);
		}else{
			sendRequest();
		}
		
	}
	
	private void sendRequest(){
		if(mDialog != null)
			mDialog.show();
		
		HttpCommClient.getInstance().generateLinkByCarePlan(this, mHandler, QUERYFOLLOWPATIENT, orderId, type, dateTime, orderCareId);
	}
	
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			GenerateLinkByCarePlanResponse datar;
			switch (msg.what) {
			case QUERYFOLLOWPATIENT:
				if (msg.arg1 == 1) {
					if(msg.obj != null){
						datar = (GenerateLinkByCarePlanResponse) msg.obj;
						if(datar.isSuccess()){
							// The success path returns before the dismiss below, so the dialog
							// stays up until onPageFinished.
							url = datar.getData().getCarePlanUrl();
							webview.loadUrl(url);
							return;
						}
					}
				}else{
					UIHelper.ToastMessage(HealthWebActivity.this, String.valueOf(msg.obj));
				}
				// Every other outcome closes the dialog; an unsuccessful reply with arg1 equal to
				// 1 closes it without any message.
				if(mDialog != null && mDialog.isShowing()){
					mDialog.dismiss();
				}
				break;
			}
		}
	};

	
	
	
	public void onLeftClick(View v) {
		finish();
	}
	
	
}
