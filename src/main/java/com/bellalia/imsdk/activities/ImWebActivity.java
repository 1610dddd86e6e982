package com.bellalia.imsdk.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.bellalia.common.superfileview.SuperFileView2;
import com.bellalia.common.utils.TBSWebViewUtils;
import com.bellalia.common.utils.downloader.DownloadProgressListener;
import com.bellalia.common.utils.downloader.Downloader;
import com.bellalia.common.utils.downloader.FailReason;
import com.bellalia.common.widget.CustomDialog;
import com.bellalia.imsdk.R;
import com.bellalia.imsdk.entity.ForwardMsgInfo;
import com.bellalia.imsdk.out.ImObserverManager;
import com.bellalia.imsdk.out.OnImSdkListener;
import com.bellalia.imsdk.utils.FileUtil;

import java.io.File;

public class ImWebActivity extends ImBaseActivity implements View.OnClickListener {

	public static final String INTENT_URL = "url";

	private String mPageTitle, mPagePic, mPageH1;

	private TextView right_menu;
	private TextView tvTitle;

	private WebView webview;
	public SuperFileView2 superFileView2;

	/**
	 * True while the file view replaces the WebView; it is set only through switchShowingMode.
	 */
	private boolean isDisplayFileMode;
	private String mURL;
	/**
	 * URL of the last download the page started; it stays empty until a download begins.
	 */
	private String fileUrl = "";
	private boolean hideShare = false;
	/**
	 * Set just before the share script runs and cleared on the first callback, so fetchInfo
	 * ignores calls that page scripts make on their own; volatile because the JavaScript bridge
	 * calls in on a thread other than the UI thread.
	 */
	private volatile boolean fetchInfoRequested = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_im_web);
		findViewById(R.id.back_btn).setOnClickListener(this);
		right_menu = (TextView) findViewById(R.id.right_menu);
		right_menu.setOnClickListener(this);
		tvTitle = (TextView) findViewById(R.id.title);
		mURL = getIntent().getStringExtra(INTENT_URL);
		webview = (WebView) findViewById(R.id.webview);
		superFileView2 = (SuperFileView2) findViewById(R.id.mSuperFileView);

		hideShare = getIntent().getBooleanExtra("hideShare", false);
		// Share is also hidden when the app package name matches this value, whatever the extra
		// says.
		if (isPatientProject()) {//患者端不显示分享
			hideShare = true;
		}
		if (hideShare) {
			right_menu.setVisibility(View.GONE);
		}

		WebSettings settings = webview.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		// The app cache is kept in the directory that FileUtil.getAlbumDir returns.
		settings.setAppCachePath(FileUtil.getAlbumDir().getAbsolutePath());
		settings.setAppCacheEnabled(true);

		webview.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
				// Recorded so that onBackPressed can tell the page URL and the file URL apart.
				fileUrl = url;
				downLoadFile(url);
			}
		});
		webview.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Links without an http prefix are consumed and not loaded; "https" links pass
				// this test too.
				if (!url.startsWith("http"))
					return true;
				// Tracking the new URL makes the back check compare the current page and not the
				// first one.
				mURL = url;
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
				mDialog.show();
			}
		});
		TBSWebViewUtils.setAndroidWebViewUserAgent(webview);
		webview.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				tvTitle.setText(title);
				mPageTitle = title;
			}

			@Override
			public boolean onJsAlert(WebView view, String url, String message, final JsResult jsResult) {
				CustomDialog alert = new CustomDialog.Builder(view.getContext(), new CustomDialog.CustomClickEvent() {
					@Override
					public void onDismiss(CustomDialog dialog) {
						if (jsResult != null) {
							jsResult.cancel();
						}
						dialog.dismiss();
					}

					@Override
					public void onClick(CustomDialog dialog) {
						if (jsResult != null) {
							jsResult.confirm();
						}
						dialog.dismiss();
					}
				}).setMessage(message).setPositive("确定").setNegative("取消").create();
				// Cancelling the dialog, for example with back, also cancels the JavaScript result
				// so the page does not keep waiting.
				alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface d) {
						if (jsResult != null) {
							jsResult.cancel();
						}
					}
				});
				alert.show();
				return true;
			}
		});
		if (!TextUtils.isEmpty(mURL)) {
			if (!mURL.startsWith("http")) {
				mURL = "http://" + mURL;
			}
			if (mDialog != null) {
				mDialog.show();
			}
			webview.loadUrl(mURL);
		}
		// Exposed to page scripts as window.HtmlViewer, the name the share script calls.
		webview.addJavascriptInterface(new MyJavaScriptInterface(), "HtmlViewer");
	}

	public void displayFile(final String path) {
		switchShowingMode(true);
		superFileView2.setOnGetFilePathListener(new SuperFileView2.OnGetFilePathListener() {
			@Override
			public void onGetFilePath(SuperFileView2 mSuperFileView2) {
				getFilePathAndShowFile(mSuperFileView2, path);
			}
		});
		superFileView2.show();
	}

	// True: display file mode. False: display webview mode
	private void switchShowingMode(boolean isDisplayFileMode) {
		if (isDisplayFileMode) {
			webview.setVisibility(View.GONE);
			right_menu.setVisibility(View.GONE);
			superFileView2.setVisibility(View.VISIBLE);
			tvTitle.setText("");
			this.isDisplayFileMode = true;
		} else {
			webview.setVisibility(View.VISIBLE);
			// Leaving file mode shows share again only when it was not hidden at start, and
			// restores the last page title.
			right_menu.setVisibility(hideShare ? View.GONE : View.VISIBLE);
			superFileView2.setVisibility(View.GONE);
			tvTitle.setText(mPageTitle);
			this.isDisplayFileMode = false;
		}
	}

	private void getFilePathAndShowFile(SuperFileView2 mSuperFileView2, final String path) {
		File file = new File(path);
		mSuperFileView2.displayFile(file);
	}

	private void fetchWebInfo() {
		// Each argument falls back to an empty string when the page has no p or img element, so
		// fetchInfo always receives three values.
		String javaSrc = "javascript:window.HtmlViewer.fetchInfo(document.getElementsByTagName('p')[0]?document.getElementsByTagName('p')[0].innerText:'',"
				+ "document.getElementsByTagName('img')[0]?document.getElementsByTagName('img')[0].src:'',window.location.href);";
		fetchInfoRequested = true;
		webview.loadUrl(javaSrc);
	}

	private class MyJavaScriptInterface {
		@JavascriptInterface
		public void fetchInfo(String brief, String picUrl, String url) {
			if (!fetchInfoRequested) {
				return;
			}
			fetchInfoRequested = false;
			final ForwardMsgInfo msgInfo = new ForwardMsgInfo(ForwardMsgInfo.TYPE_URL);
			msgInfo.title = mPageTitle;
			// With no paragraph text, the page URL stands in as the description.
			msgInfo.desc = TextUtils.isEmpty(brief) ? url : brief;
			msgInfo.picUrl = picUrl;
			msgInfo.url = url;
			OnImSdkListener listener = ImObserverManager.imSdkListener;
			// The host app's listener takes the forward when it returns true; otherwise, or when
			// no listener is set, the message goes to ChatGroupActivity.
			if (listener == null || !listener.onForwardMessage(mThis, msgInfo)) {
				mThis.startActivity(new Intent(mThis, ChatGroupActivity.class).putExtra("msgInfo", msgInfo));
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.right_menu) {
			onRightClick(v);
		} else if (v.getId() == R.id.back_btn) {
			finish();
		}
	}

	@Override
	public void onRightClick(View v) {
		fetchWebInfo();
	}

	@Override
	protected void onDestroy() {
		// The WebView and the file view are released before the base class teardown.
		if (webview != null)
			webview.destroy();
		if (superFileView2 != null)
			superFileView2.onStopDisplay();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Page A starts a download of file B, so mURL is A and fileUrl is B, and in file mode back
		// returns to page A. If nothing was downloaded, or the page URL equals the file URL, back
		// leaves the screen.
		if (TextUtils.isEmpty(mURL) || TextUtils.isEmpty(fileUrl)) {
			super.onBackPressed();
		} else if (isDisplayFileMode && !mURL.equals(fileUrl)) {
			switchShowingMode(false);
		} else {
			super.onBackPressed();
		}
	}

	// -----------------download file-----------------
	private void downLoadFile(String url) {
		// The download directory is set once, to the app's documents folder in external files
		// storage, when Downloader has none yet.
		if (TextUtils.isEmpty(Downloader.getInstance().getDir())) {
			Downloader.getInstance().init(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath());
		}
		File file = Downloader.getInstance().getFile(url);
		// A file already on disk for this URL is shown at once without downloading it again.
		if (file.exists()) {
			displayFile(file.getAbsolutePath());
		} else {
			Downloader.getInstance().addDownload(url, new com.bellalia.common.utils.downloader.DownloadListener() {
				@Override
				public void onStarted(String uri, View view) {
					mDialog.show();
				}

				@Override
				public void onFailed(String uri, FailReason failReason, View view) {
					mDialog.dismiss();
				}

				@Override
				public void onComplete(String uri, String filePath, View view) {
					mDialog.dismiss();
					// Only a completed download switches to file mode; a failure or cancel just
					// closes the progress dialog and leaves the page showing.
					displayFile(filePath);
				}

				@Override
				public void onCancelled(String uri, View view) {
					mDialog.dismiss();
				}
			}, new DownloadProgressListener() {
				@Override
				public void onProgressUpdate(String uri, View view, int current, int total) {
				}
			});
		}
	}

	private boolean isPatientProject() {
		return TextUtils.equals(getPackageName(), "com.bellalia.yhzj");
	}
}
