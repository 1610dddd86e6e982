/*
 * Shows a web page in a WebView, either from the url intent extra or, when that extra is null or
 * empty, from a follow-up link the server builds from the other order extras. onCreate reads the
 * extras, prepares the progress dialog and installs both WebView clients before any load starts.
 * The dialog is shown before each load. It is dismissed by onPageFinished, or by mHandler when the
 * link request does not yield a URL. The page title replaces the header text, and JavaScript
 * alerts go through CustomDialog.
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
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.bellalia.common.utils.UIHelper;
import com.bellalia.common.widget.CustomDialog;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.http.HttpCommClient;
import com.bellalia.healthplanlibrary.doctor.http.bean.GenerateLinkByCarePlanResponse;

public class FollowWebActivity extends Activity {

    private WebView webview;
    /**
     * Starts as the url extra and is replaced by the server's follow URL when the link request
     * succeeds.
     */
    private String url;
    /**
     * orderId, type, dateTime and orderCareId come from the intent and are passed unchanged to
     * appendCareUrl, so they only matter when no url extra is given.
     */
    private String orderId;
    private String type;
    private String dateTime;
    private String orderCareId;
    /**
     * Loading indicator that stays up from the start of a load until onPageFinished or a failed
     * link reply.
     */
    public ProgressDialog mDialog;
    private TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_layout);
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
        // JavaScript is enabled so the page's scripts run, which is also what lets onJsAlert be
        // reached.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs for every finished page, including later navigations inside the WebView, so
                // each one clears the dialog.
                if (mDialog != null)
                    mDialog.dismiss();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //直接加载
                return false;
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The header mirrors the page title and is updated on every navigation that
                // reports a title.
                tv_title.setText(title);
            }

            // Returning true means the page's alert is shown with CustomDialog instead of the
            // default one. The script waits until jsResult is confirmed by the positive button or
            // cancelled when the dialog is closed by back or a touch outside.
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult jsResult) {
                final CustomDialog.Builder builder = new CustomDialog.Builder(view.getContext(), new CustomDialog.CustomClickEvent() {
                    @Override
                    public void onDismiss(CustomDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onClick(CustomDialog dialog) {
                        if (jsResult != null)
                            jsResult.confirm();
                        dialog.dismiss();
                    }
                });
                CustomDialog dialog = builder.setMessage(message)
                        .setPositive("确定")
                        .create();
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        if (jsResult != null)
                            jsResult.cancel();
                    }
                });
                dialog.show();
                return true;
            }


        });

        // A non-empty url extra is loaded directly. A null or empty one makes the activity ask the
        // server for the link.
        if (!TextUtils.isEmpty(url)) {
            if (mDialog != null)
                mDialog.show();
            webview.loadUrl(url);
        } else
            sendRequest();
    }

    public void onLeftClick(View v) {
        finish();
    }

    private void sendRequest() {
        if (mDialog != null) {
            mDialog.show();
        }
        // The reply reaches mHandler with what set to QUERYFOLLOWPATIENT. The dialog shown above
        // is left for the handler or onPageFinished to dismiss.
        HttpCommClient.getInstance().appendCareUrl(this, mHandler, QUERYFOLLOWPATIENT, orderId, type, dateTime, orderCareId);
    }

    private final int QUERYFOLLOWPATIENT = 85;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case QUERYFOLLOWPATIENT:
                    // arg1 == 1 marks a delivered reply. On success the follow URL is stored and
                    // loaded, and the early return keeps the dialog up until onPageFinished.
                    if (msg.arg1 == 1) {
                        if (msg.obj != null) {
                            GenerateLinkByCarePlanResponse response = (GenerateLinkByCarePlanResponse) msg.obj;
                            if (response.isSuccess()) {
                                url = response.getData().getFollowUrl();
                                webview.loadUrl(url);
                                return;
                            }
                        }
                    } else {
                        // Any other arg1 shows msg.obj as text. A delivered reply that is null or
                        // unsuccessful shows nothing and only falls through to dismiss the dialog.
                        UIHelper.ToastMessage(FollowWebActivity.this, String.valueOf(msg.obj));
                    }
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    break;

            }
        }
    };
}
