/*
 * Shows a web page in a WebView under a title bar whose title, share icon and send button are set
 * by the intent's "from" extra, and lets the user share the page to WeChat or hand its details
 * back to the caller. onCreate reads the extras, wires the buttons and both WebView clients, then
 * loads the "url" extra and, if present, asks the HTTP client to look up a page by "urlId". One
 * progress dialog is shared by every load: it is shown before the first load and on each page
 * start, and dismissed when a page finishes or the activity is destroyed. Fields filled by
 * getIntentData feed both the send result and the share sheet.
 */
package com.bellalia.edc.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bellalia.common.widget.CustomDialog;
import com.bellalia.edc.entity.KnowledgeModel;
import com.bellalia.edc.widget.BottomMenuDialog;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.healthplanlibrary.doctor.http.HttpCommClient;
import com.bellalia.mdt.R;

import java.util.HashMap;

public class EdcWebActivity extends BaseActivity implements View.OnClickListener,
		PlatformActionListener, Handler.Callback {
	private WebView webview;
	private Button btn_close;
	private TextView tv_title;
	private String mURL;
	/**
	 * Shared progress dialog; it cannot be dismissed by touching outside it, so it stays up until
	 * a page finishes loading.
	 */
	public ProgressDialog mDialog;
	private Button back_step_btn;
	private ImageView more_img;
	private TextView new_create, send_txt;

	public static final String INTENT_NO_CACHE = "noCache";
	public ImageView img_web;
	private final int GET_URL_BYID = 8002;
	private final int ADD_SHARE = 7001;
	/**
	 * 跳转来源：knowledge-知识库,im- im聊天
	 */
	private String mFrom = "";
	/**
	 * Last URL passed to onPageStarted; it is compared with mURL to decide whether the close
	 * button is shown.
	 */
	private String mCurrentUrl = "";
	private String mTitle = "";
	/**
	 * Used as the share image URL and copied into the returned KnowledgeModel.
	 */
	private String mCopy = "";
	private String mDescription = "";
	private String mId = "";
	/**
	 * Link used as the share title URL, target URL and site URL, and returned to the caller in the
	 * send result.
	 */
	private String mShareUrl = "";
	private BottomMenuDialog dialog;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_layout);
		mURL = this.getIntent().getStringExtra("url");
		
		mDialog = new ProgressDialog(this, R.style.IMDialog);
		mDialog.setCanceledOnTouchOutside(false);
		mDialog.setMessage("正在加载");
		tv_title = (TextView) this.findViewById(R.id.tv_title);
		btn_close = (Button) getViewById(R.id.btn_close);
		btn_close.setOnClickListener(this);
		back_step_btn = (Button) getViewById(R.id.back_step_btn);
		back_step_btn.setOnClickListener(this);
		send_txt = (TextView) getViewById(R.id.send_txt);
		send_txt.setOnClickListener(this);
		new_create = (TextView) getViewById(R.id.new_create);
		new_create.setOnClickListener(this);
		more_img = (ImageView) getViewById(R.id.more_img);
		more_img.setImageResource(R.drawable.icon_share);
		more_img.setOnClickListener(this);
		img_web = (ImageView) getViewById(R.id.img_web);
		img_web.setOnClickListener(this);

		// With "from" equal to "heart" the title is blanked and none of the origin branches below
		// run, because they sit inside the else block.
		mFrom = this.getIntent().getStringExtra("from");
		if (!TextUtils.isEmpty(mFrom) && mFrom.equals("heart")) {
			tv_title.setText("");
		} else {
			if (this.getIntent().hasExtra("title")) {
				mTitle = this.getIntent().getStringExtra("title");
				tv_title.setText(mTitle);
			}

		// For "knowledge", "im" and "dynamicList", getIntentData loads the share fields and shows
		// the share icon; "analysis" only shows img_web, and any other value changes nothing.
		if (!TextUtils.isEmpty(mFrom)) {
			if (mFrom.equals("knowledge")) {
				getIntentData();
				send_txt.setVisibility(View.GONE);
			} else if (mFrom.equals("im")) {
				getIntentData();
				send_txt.setVisibility(View.VISIBLE);
				// The "hide" extra overrides the visibility just set, so an "im" caller can still
				// suppress the send button.
				if (this.getIntent().getBooleanExtra("hide", false)) {
					send_txt.setVisibility(View.GONE);
				} else {
					send_txt.setVisibility(View.VISIBLE);
				}
			} else if (mFrom.equals("analysis")) {
				img_web.setVisibility(View.VISIBLE);
			}else if (mFrom.equals("dynamicList")) {
				getIntentData();
				send_txt.setVisibility(View.GONE);
				more_img.setVisibility(View.GONE);
			}
		}
		}

		webview = (WebView) this.findViewById(R.id.webview);
		WebSettings webSettings = webview.getSettings();
		webSettings.setJavaScriptEnabled(true);
		// Caching is turned off only when the caller passes noCache as true; otherwise the WebView
		// keeps its default cache mode.
		if (this.getIntent().getBooleanExtra(INTENT_NO_CACHE, false))
			webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webview.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				if (mDialog != null) {
					mDialog.dismiss();
				}
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				// Each navigation shows the dialog again. The close button appears only when the
				// page differs from the start URL: opening a link from mURL shows it, and going
				// back to mURL hides it.
				mDialog.show();
				mCurrentUrl = url;
				if (!mCurrentUrl.equals(mURL))
					btn_close.setVisibility(View.VISIBLE);
				else
					btn_close.setVisibility(View.GONE);
			}
		});
		webview.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				// The page's own title is used only when the caller gave no "title" extra, and
				// never when the origin is "heart".
				if (!TextUtils.isEmpty(mFrom) && mFrom.equals("heart")) {
					tv_title.setText("");
				} else {
					if (TextUtils.isEmpty(getIntent().getStringExtra("title")))
						tv_title.setText(title);
				}
			};

			@Override
			public boolean onJsAlert(WebView view, String url, String message,
					final JsResult result) {
				CustomDialog alert = new CustomDialog.Builder(view.getContext(),
						new CustomDialog.CustomClickEvent() {

							@Override
							public void onDismiss(CustomDialog dialog) {
								if (result != null)
									result.cancel();
								dialog.dismiss();
							}

							@Override
							public void onClick(CustomDialog dialog) {
								if (result != null)
									result.confirm();
								dialog.dismiss();
							}
						}).setMessage(message).setPositive("确定")
						.setNegative("取消").create();
				alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface d) {
						if (result != null)
							result.cancel();
					}
				});
				alert.show();
				return true;
			}
		});
		// The dialog is shown before the first load because onPageStarted only fires once loading
		// has begun.
		if (!TextUtils.isEmpty(mURL)) {
			if (mDialog != null) {
				mDialog.show();
			}
			webview.loadUrl(mURL);
		}
		// The page lookup is only started when "urlId" is present; its reply goes to mHandler
		// under GET_URL_BYID.
		if (this.getIntent().hasExtra("urlId")) {
			String urlId = this.getIntent().getStringExtra("urlId");
			HttpCommClient.getInstance().getUrlById(this, mHandler,
					GET_URL_BYID, urlId);
		}
	}

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {

		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
		};
	};

	 @Override
	 public void onClick(View v) {
	 switch (v.getId()) {
	 case R.id.back_step_btn:
	 // Back steps through the WebView history. The screen closes when the history list is null or
	 // holds one entry, and also when the WebView cannot go back.
	 WebBackForwardList backlist = webview.copyBackForwardList();
	 // 只剩当前页时直接关闭
	 if(backlist==null){
	 finish();
	return;
	 }
	 if (backlist != null && backlist.getSize() == 1) {
	 finish();
	 return;
	 }
	 if (webview.canGoBack()) {
	 webview.goBack();
	 return;
	 }
	 finish();
	 break;
	 case R.id.btn_close:
	 finish();
	 break;
	 case R.id.send_txt:
	 // Sends the page details to the caller with RESULT_OK under "knowledge"; mDescription fills
	 // both description and content, and mURL is the original start URL.
	 Intent intent = new Intent();
	 KnowledgeModel entity = new KnowledgeModel();
	 entity.setCopy(mCopy);
	 entity.setTitle(mTitle);
	 entity.setDescription(mDescription);
	 entity.setUrl(mURL);
	 entity.setId(mId);
	 entity.setShareUrl(mShareUrl);
	 entity.setContent(mDescription);
	 intent.putExtra("knowledge", entity);
	 setResult(RESULT_OK, intent);
	 finish();
	 break;
	 case R.id.more_img:
	 showBottomDialog();
	 break;
	 default:
	 break;
	 }
	 }

	@Override
	public boolean handleMessage(Message message) {
		return false;
	}

	@Override
	protected void onDestroy() {
		// A dialog still showing when the activity is destroyed would leak its window, so it is
		// dismissed first.
		if (mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
		}
		super.onDestroy();
	}

	@Override
	public void onCancel(Platform platform, int action) {

	}

	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> hashmap) {

	}

	@Override
	public void onError(Platform platform, int action, Throwable throwable) {

	}

	/**
	 * Initialises ShareSDK, fills the share sheet from the fields set by getIntentData and limits
	 * it to the given platform, so the chosen WeChat target opens directly.
	 */
	private void showShare(String platformName) {
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();
		oks.setTitle(mTitle);
		oks.setTitleUrl(mShareUrl);
		oks.setText(mDescription);
		oks.setImageUrl(mCopy);
		oks.setUrl(mShareUrl);
		oks.setComment("");
		oks.setSite(getString(R.string.app_name));
		oks.setSiteUrl(mShareUrl);
		// 指定分享平台
		oks.setPlatform(platformName);
		oks.show(this);
	}

	/**
	 * Reads the share fields from the intent and makes the share icon visible; any missing extra
	 * leaves its field null.
	 */
	public void getIntentData() {
		more_img.setVisibility(View.VISIBLE);
		mDescription = this.getIntent().getStringExtra("description");
		mCopy = this.getIntent().getStringExtra("copy");
		mId = this.getIntent().getStringExtra("id");
		mShareUrl = this.getIntent().getStringExtra("shareUrl");
	}

	/**
	 * Offers two targets: the confirm button shares to WeChat friends and the middle button to
	 * Moments. Each handler closes the menu before opening the share sheet.
	 */
	private void showBottomDialog() {
		dialog = new BottomMenuDialog(this, "微信好友", "朋友圈");
		dialog.setConfirmListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				showShare(Wechat.NAME);
			}
		});
		dialog.setMiddleListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				showShare(WechatMoments.NAME);
			}
		});
		dialog.show();
	}
}
