/*
 * Hosts a Cordova web view that loads the doctor appointment-list web page, passing the IM SDK
 * access token in the URL. A progress dialog shown in onCreate stays up until a page finishes
 * loading, after a short delay. Each page title received is copied into the title bar. The back
 * button walks the web history before finishing, and either back action reveals a close button
 * that finishes the activity directly. On destroy, the dialog is dismissed, and a statically held
 * earlier activity is finished if it is still alive.
 */
package com.bellalia.edc.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellalia.common.utils.Logger;
import com.bellalia.healthplanlibrary.doctor.Constants;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.mdt.R;

import java.lang.ref.WeakReference;

import org.apache.cordova.CordovaActivity;
import org.apache.cordova.engine.SystemWebChromeClient;
import org.apache.cordova.engine.SystemWebView;
import org.apache.cordova.engine.SystemWebViewClient;
import org.apache.cordova.engine.SystemWebViewEngine;

/**
 * 预约订单
 *
 */
public class AppointmentOrderActivity extends CordovaActivity {

    public TextView btn1 ,btn2;
    private TextView mTitle,mClose;
    public ImageView btn1_num_tv;

    private String appointmentOrderId = "";

    private boolean firstAttach = true;

    /**
     * Posted 100 ms after a page finishes and removed when another page starts, so a redirect that
     * begins within that window keeps the dialog up until the final page ends.
     */
    private static final int LOAD_FINSH = 100;

    private ProgressDialog mDialog;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == LOAD_FINSH) {
                closeDialog();
            }
        }
    };

    private String redDot1, reDot2;

    private String mTitle1, mTitle2;

    // 特殊逻辑，将关闭之前的页面
    private static WeakReference<Activity> lastActvity;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_course);
        setTheme(R.style.ActionSheetStyleiOS7);
        // firstAttach starts true on each instance, so the dialog is created and shown once per
        // activity.
        if (firstAttach) {
            firstAttach = false;
            mDialog = new ProgressDialog(this, R.style.IMDialog);
            mDialog.setCancelable(true);
            mDialog.setMessage("正在加载");
            mDialog.show();
        }

        String API_BASE_URL = Constants.API_BASE_URL;


        // String.replace removes every occurrence of "health/", so a base ending in "api/health/"
        // yields "api/casehistory/web/#/appointment_list/doctor?access_token=" plus the token. The
        // token follows the '#', so it is part of the fragment read by the page script, not a
        // query sent to the server.
        String url = API_BASE_URL.replace("health/","") + "casehistory/web/#/appointment_list/doctor?access_token=" + ImSdk.getInstance().accessToken;
        loadUrl(url);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Finishes the referenced activity only when it is still alive, is not this one and is not
     * already finishing; the reference is cleared in that case here and unconditionally by
     * onDestroy.
     */
    private void destoryLastActivity() {
        if (lastActvity != null) {
            Activity a = lastActvity.get();
            if (a != null && a != this && !a.isFinishing()) {
                a.finish();
                lastActvity = null;
            }
        }
    }

    @Override
    protected void createViews() {
        initWebView();
        initView();
    }

    private boolean mIsFirstLoadPage = true;

    private void initView() {
        mTitle = (TextView) findViewById(R.id.title);
        mClose = (TextView) findViewById(R.id.close);
        btn1 = (TextView) findViewById(R.id.btn1);

        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.basicInfoActivity_back_btn).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On a page with history, the back button goes back one page and reveals
                        // the close button; on the first page, it finishes the activity.
                        if (appView.canGoBack()) {
                            appView.backHistory();
                            mClose.setVisibility(View.VISIBLE);
                        } else {
                            finish();
                        }
                    }
                });



    }

    @Override
    protected void init() {
        // super.init creates appView and its engine, so inited, which reads them, must run
        // afterwards.
        super.init();
        inited();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing a still-showing dialog here keeps it from outliving its activity's window.
        closeDialog();
        destoryLastActivity();
        lastActvity = null;
    }

    private void initWebView() {
        this.appView.getView().setId(R.id.cordova_web_view_id);
        this.appView.getView().setLayoutParams(
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
        ((ViewGroup) findViewById(R.id.container)).addView(this.appView.getView());
        // The background colour is applied only when the BackgroundColor preference is set.
        if (this.preferences.contains("BackgroundColor")) {
            int backgroundColor = preferences.getInteger("BackgroundColor", Color.BLACK);
            appView.getView().setBackgroundColor(backgroundColor);
        }
    }

    @SuppressLint("NewApi")
    protected void inited() {
        SystemWebView systemWebView = (SystemWebView) appView.getView();

        //Resolve problems loading HTTPS and HTTP content in the same HTML
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            systemWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        systemWebView.setWebChromeClient(new SystemWebChromeClientEx((SystemWebViewEngine) appView.getEngine()));

        systemWebView.setWebViewClient(new SystemWebViewClient((SystemWebViewEngine) appView.getEngine()) {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Dropping a pending LOAD_FINSH keeps the dialog from closing while a newly
                // started page loads.
                mHandler.removeMessages(LOAD_FINSH);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mHandler.sendEmptyMessageDelayed(LOAD_FINSH, 100);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the load of any page whose certificate check fails, instead of
                // proceeding.
                handler.cancel();
            }

        });

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Any back key event, down or up, reveals the close button before Cordova handles the key.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            mClose.setVisibility(View.VISIBLE);
        }
        return super.dispatchKeyEvent(event);
    }

    private void closeDialog() {
        // The null and isShowing checks let this run from both the handler and onDestroy, in any
        // order.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    // h5加载新网页后设置标题
    class SystemWebChromeClientEx extends SystemWebChromeClient {

        public SystemWebChromeClientEx(SystemWebViewEngine parentEngine) {
            super(parentEngine);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Logger.d("webtitle", "title-----" + title + "----url---" + view.getUrl());
            getWindow().getDecorView().setVisibility(View.VISIBLE);
            // clearCache(true) also deletes disk cache files, and it runs each time a page reports
            // its title.
            view.clearCache(true);
            mTitle.setText(title);
        }

    }
}
