/*
 * Shows the doctor-side user agreement page from the server in a WebView with JavaScript turned
 * on. The back button steps through the page history before closing the screen, and a second
 * button opens registration. The "hideBtn" extra hides the registration button, for callers that
 * only need the agreement shown.
 */
package com.bellalia.mdt.activity.me;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.bellalia.edc.activity.RegisterActivity;
import com.bellalia.healthplanlibrary.doctor.Constants;
import com.bellalia.mdt.R;

public class UserAgreementActivity extends Activity implements View.OnClickListener {
    public static final String INTENT_HIDE_BTN = "hideBtn";
    private String mURL;
    private WebView webview;
    private Button btn_back;
    private Button btn_buy;
    public ProgressDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.patient_activity_user_agreement);
        // The page address is the shared server base from Constants.IP plus a fixed path.
        mURL = Constants.IP + "/health/web/userAgreement/doctorEnd.html";
        mDialog = new ProgressDialog(this, R.style.IMDialog);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setMessage("正在加载");
        btn_back = (Button) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);
        btn_buy = (Button) findViewById(R.id.btn_buy);
        btn_buy.setOnClickListener(this);
        webview = (WebView) findViewById(R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);
        if (getIntent().getBooleanExtra(INTENT_HIDE_BTN, false)) {
            btn_buy.setVisibility(View.GONE);
        }
        // Returning false lets the WebView load followed links itself, so they stay inside this
        // screen.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }


            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     JsResult result) {
                // Returning true means the page's alert() calls show no dialog; the alert is
                // confirmed so the page's script goes on.
                result.confirm();
                return true;
            }
        });
        webview.loadUrl(mURL);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                // A history of exactly one entry means only the agreement page has loaded, so the
                // screen closes. Otherwise it goes back one page, or closes if there is nothing to
                // go back to.
                WebBackForwardList webBackForwardList = webview.copyBackForwardList();
                if (webBackForwardList == null) {
                    finish();
                    return;
                }
                if (webBackForwardList.getSize() == 1) {
                    finish();
                    return;
                }
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.btn_buy:
                // This screen closes after starting registration, so going back from registration
                // skips it.
                startActivity(new Intent(this, RegisterActivity.class));
                finish();
                break;
            case R.id.btn_close:
                finish();
                break;
        }
    }

}
