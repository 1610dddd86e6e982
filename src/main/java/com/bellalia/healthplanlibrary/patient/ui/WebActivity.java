/*
 * Shows the page named by the launching Intent inside a WebView, with a title bar and back, close
 * and buy buttons. onCreate reads the url, friendId, noCache and title extras and turns on
 * JavaScript. It installs a page client that tracks the current URL to toggle the close button and
 * drops the progress dialog when loading ends. A chrome client sets the title and turns script
 * alerts into a CustomDialog. onClick steps back through history before finishing, and onDestroy
 * closes the dialog before destroying the WebView.
 */
package com.bellalia.healthplanlibrary.patient.ui;

import android.app.Activity;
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
import android.widget.TextView;

import com.bellalia.common.utils.JumpHelper;
import com.bellalia.common.widget.CustomDialog;
import com.bellalia.healthplanlibrary.R;

public class WebActivity extends Activity implements View.OnClickListener {
    private String mCurrentUrl;
    private String mURL;
    private WebView webview;
    private final int GET_URL_BYID = 8002;
    public ProgressDialog mDialog;

    private TextView tv_title;
    private Button btn_back, btn_close, btn_buy;
    /**
     * An optional id from the Intent; when it is non-empty it reveals the buy button and is
     * forwarded to the activity that button starts.
     */
    private String friendId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.patient_activity_web_layout);
        // mURL remains the starting address for the whole activity, and every page start is
        // compared against it.
        mURL = getIntent().getStringExtra("url");
        friendId = getIntent().getStringExtra("friendId");
        mDialog = new ProgressDialog(this, R.style.IMDialog);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setMessage("正在加载");

        btn_back = (Button) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);
        btn_close = (Button) findViewById(R.id.btn_close);
        btn_close.setOnClickListener(this);
        btn_buy = (Button) findViewById(R.id.btn_buy);
        btn_buy.setOnClickListener(this);
        tv_title = (TextView) findViewById(R.id.tv_title);
        webview = (WebView) findViewById(R.id.webview);
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        // The flag defaults to false, so the WebView keeps its normal cache mode unless the caller
        // passes the INTENT_NO_CACHE key set to true.
        if (getIntent().getBooleanExtra("noCache", false))//不需要缓存
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (!TextUtils.isEmpty(friendId)) {
            btn_buy.setVisibility(View.VISIBLE);
        }
        webview.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mCurrentUrl = url;
                // Plain string equality decides this. Starting on mURL hides close; following a
                // link shows it; going back to exactly mURL hides it again. A redirect or a
                // trailing slash counts as a different page.
                if (!mCurrentUrl.equals(mURL)) {
                    btn_close.setVisibility(View.VISIBLE);
                } else {
                    btn_close.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {


                // Returning false lets this WebView load every link itself instead of handing it
                // to another app.
                return false;
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A non-empty title extra overrides every page title, so the bar keeps that fixed
                // text across navigations.
                if (TextUtils.isEmpty(getIntent().getStringExtra("title")))
                    tv_title.setText(title);
                else
                    tv_title.setText(getIntent().getStringExtra("title"));
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     final JsResult result) {
                // The page's script waits until the JsResult is resolved. The positive button
                // confirms it, and the dismiss path cancels it.
                final CustomDialog.Builder builder = new CustomDialog.Builder(view.getContext(), new CustomDialog.CustomClickEvent() {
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
                });
                CustomDialog dialog = builder.setMessage(message).setPositive("确定").setNegative("取消").create();
                // Cancelling the dialog, for example with the back key, also resolves the result,
                // so no path leaves the script waiting.
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        if (result != null)
                            result.cancel();
                    }
                });
                dialog.show();

                // Returning true marks the alert as handled here, so the WebView shows no default
                // alert of its own.
                return true;
            }
        });
        // With no url extra, nothing is loaded and the progress dialog is never shown.
        if (!TextUtils.isEmpty(mURL)) {
            if (mDialog != null) {
                mDialog.show();
            }
            webview.loadUrl(mURL);
        }
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_back) {
            // A history of one entry means the first page is showing, so back leaves the activity.
            // With more entries it steps back a page; for example, mURL followed by one link gives
            // a size of 2, and goBack returns to mURL.
            WebBackForwardList list = webview.copyBackForwardList();
            if (list == null) {
                finish();
            } else if (list != null && list.getSize() == 1) {
                finish();
            } else {
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    finish();
                }
            }

        } else if (i == R.id.btn_close) {
            // Close always finishes, whatever the history holds.
            finish();
        } else if (i == R.id.btn_buy) {
            Intent intent = new Intent();
            // The target is found by action string, so startActivity fails unless some installed
            // activity declares a matching intent filter. The owner id comes from JumpHelper.
            intent.setAction("mdt.com.bellalia.dgrouppatient.ui.doctor.DoctorInfoActivity");
            intent.putExtra("ownerId", JumpHelper.method.getUserId());
            intent.putExtra("friendId", friendId);
            startActivity(intent);

        }
    }
    @Override
    protected void onDestroy() {
        // Dismissing a showing dialog before the window goes away prevents a leaked-window error.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        super.onDestroy();
        webview.destroy();
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * The Intent extra key that onCreate reads to turn off WebView caching.
     */
    public static final String INTENT_NO_CACHE = "noCache";
}
