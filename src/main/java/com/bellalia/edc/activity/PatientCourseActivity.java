/*
 * Hosts a Cordova web view that shows a patient's case history page, with a native title bar and
 * an optional button for the next step. onCreate reads patient, history and order ids from the
 * launching intent, shows a loading dialog and calls loadPage, which builds the page URL from
 * those ids and the IM access token. The web view client posts a delayed LOAD_FINSH message when a
 * page finishes and cancels it when another page starts; mHandler closes the dialog when the
 * message arrives. Native buttons either step back through web history, open the check-report
 * screen, or pass all intent extras on to the order case editor.
 */
package com.bellalia.edc.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellalia.healthplanlibrary.doctor.Constants;
import com.bellalia.healthplanlibrary.doctor.activity.CheckReportActivity;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.mdt.R;
import com.bellalia.mdt.activity.order.EditOrderCaseActivity;

import java.lang.ref.WeakReference;

import org.apache.cordova.CordovaActivity;
import org.apache.cordova.engine.SystemWebChromeClient;
import org.apache.cordova.engine.SystemWebView;
import org.apache.cordova.engine.SystemWebViewClient;
import org.apache.cordova.engine.SystemWebViewEngine;

/**
 * 患者病程
 */
public class PatientCourseActivity extends CordovaActivity implements View.OnClickListener {
    public static final String KEY_PATIENT_AGE = "patientAge";
    public static final String KEY_PATIENT_NAME = "patientName";
    public static final String KEY_PATIENT_SEX = "patientSex";
    /**
     * Message code that mHandler reacts to by closing the loading dialog; it is unrelated to the
     * 100 ms delay it is posted with.
     */
    private final static int LOAD_FINSH = 100;
    private boolean mIsFirstLoadPage = true;

    private String mTitle2;
    private String mTitle1;

    private TextView mTitle;
    private TextView mClose;
    private ProgressDialog mDialog;

    private String mDoctorId = "";
    private String mPatientId = "";

    /**
     * Guards the loading dialog so onCreate creates and shows it only while this flag is still
     * true, then clears it.
     */
    private boolean firstAttach = true;

    private String mIllHistoryInfoId = "";
    private String mOrderId = "";

    public TextView btn1;
    public ImageView btn1_num_tv;
    public TextView btn2;

    private String redDot1;
    private String reDot2;

    /**
     * Static weak reference to an earlier instance; destoryLastActivity finishes that activity and
     * onDestroy clears the field.
     */
    private static WeakReference<Activity> lastActivity;

    private TextView send_consult;

    private String mIllCaseInfoId;
    private boolean isStartMdt;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_course);
        setTheme(R.style.ActionSheetStyleiOS7);

        mDoctorId = ImSdk.getInstance().userId;
        if (getIntent().getStringExtra("patientId") != null) {
            mPatientId = getIntent().getStringExtra("patientId");
        }

        send_consult = (TextView) findViewById(R.id.send_consult);
        // The consult button forwards every extra of this screen's intent to the order case editor
        // and then closes this screen. It stays hidden unless illCaseInfoId is present or
        // is_start_mdt is set.
        send_consult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PatientCourseActivity.this, EditOrderCaseActivity.class);
                intent.putExtras(PatientCourseActivity.this.getIntent());
                startActivity(intent);
                finish();
            }
        });

        if (getIntent().getStringExtra("illCaseInfoId") != null) {
            mIllCaseInfoId = getIntent().getStringExtra("illCaseInfoId");
            send_consult.setVisibility(View.VISIBLE);
        }

        // When is_start_mdt is set, the same button is shown and its text is changed, even if
        // illCaseInfoId was absent.
        isStartMdt = getIntent().getBooleanExtra("is_start_mdt", false);
        if (isStartMdt) {
            send_consult.setVisibility(View.VISIBLE);
            send_consult.setText("下一步");
        }

        if (getIntent().getStringExtra("mIllHistoryInfoId") != null) {
            mIllHistoryInfoId = getIntent().getStringExtra(
                    "mIllHistoryInfoId");
        }

        // orderId is taken only when it is non-empty; otherwise mOrderId keeps "" and the URL
        // carries an empty orderId value.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("orderId"))) {
            mOrderId = getIntent().getStringExtra("orderId");
        }

        // The dialog is closed later either by the LOAD_FINSH message after a page finishes or by
        // onDestroy.
        if (firstAttach) {
            firstAttach = false;

            mDialog = new ProgressDialog(PatientCourseActivity.this, R.style.IMDialog);
            mDialog.setCancelable(true);
            mDialog.setMessage("正在加载");
            mDialog.show();
        }
        loadPage();

    }

    /**
     * Builds the case history page URL and hands it to Cordova's loadUrl. Ids that were not
     * supplied are sent as empty values.
     */
    private void loadPage() {
        String url;
        // Removes "health/" from the API base URL to reach the sibling web path, then adds the
        // access token, doctor, patient, history and order ids as query parameters.
        url = Constants.API_BASE_URL.replace("health/", "") + "casehistory/web/#/edc_casehistory/doctor?access_token=" + ImSdk.getInstance().accessToken
                + "&doctorId="
                + mDoctorId + "&patientId=" + mPatientId
                + "&illHistoryInfoId=" + mIllHistoryInfoId
                + "&orderId=" + mOrderId;
        // Editing is allowed unless the caller passes orderCaseEditable as false, in which case
        // noEdit=1 is added to the URL.
        boolean canEdit = getIntent().getBooleanExtra("orderCaseEditable", true);
        if (!canEdit) {
            url = url + "&noEdit=1";
        }
        loadUrl(url);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Finishes the activity held in lastActivity only if it still exists, is not this one and is
     * not already finishing. Otherwise the reference is kept until onDestroy clears it.
     */
    private void destoryLastActivity() {
        if (lastActivity != null) {
            Activity act = lastActivity.get();
            if (act != null && act != this && !act.isFinishing()) {
                act.finish();
                lastActivity = null;
            }
        }
    }

    /**
     * Adds the Cordova view to the layout first, then wires the native title bar buttons found in
     * the same layout.
     */
    @Override
    protected void createViews() {
        initWebView();
        initView();
    }

    private void initView() {
        mTitle = (TextView) findViewById(R.id.title);
        mClose = (TextView) findViewById(R.id.close);
        btn1 = (TextView) findViewById(R.id.btn1);
        btn1.setVisibility(View.VISIBLE);

        btn1.setOnClickListener(this);

        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.basicInfoActivity_back_btn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The back arrow walks back through the web view's page history and closes the
                // screen only when there is no earlier page.
                if (appView.canGoBack()) {
                    appView.backHistory();
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * Runs Cordova's own setup first, because inited casts appView's view and engine, which that
     * setup provides.
     */
    @Override
    protected void init() {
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

    /**
     * Closes the dialog and any other instance held in lastActivity, then clears the static
     * reference so no finished activity is kept.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        closeDialog();
        destoryLastActivity();
        lastActivity = null;
    }

    /**
     * Gives the Cordova view a fixed id and full-size layout before adding it to the container, so
     * it fills the area below the title bar.
     */
    private void initWebView() {
        appView.getView().setId(R.id.cordova_web_view_id);
        appView.getView().setLayoutParams(
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ViewGroup group = (ViewGroup) findViewById(R.id.container);
        group.addView(appView.getView());


        // The background colour is applied only when Cordova preferences define BackgroundColor;
        // black is just the fallback for the read.
        if (preferences.contains("BackgroundColor")) {
            int backgroundColor = preferences.getInteger("BackgroundColor", Color.BLACK);
            // Background of activity:
            appView.getView().setBackgroundColor(backgroundColor);
        }
    }

    /**
     * Replaces Cordova's default clients on the web view so page load events can control the
     * loading dialog.
     */
    protected void inited() {
        SystemWebView webView = (SystemWebView) appView.getView();

        // Mixed content mode exists only from Lollipop on, so older versions keep the web view's
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebChromeClient(new SystemWebChromeClientEx((SystemWebViewEngine) appView.getEngine()));
        webView.setWebViewClient(new SystemWebViewClient((SystemWebViewEngine) appView.getEngine()) {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Cancels a pending close when a new page starts, for example a redirect within
                // 100 ms of the previous finish, so the dialog stays up until the last page
                // finishes.
                mHandler.removeMessages(LOAD_FINSH);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Closes the dialog 100 ms after a page finishes, through mHandler, unless another
                // page start cancels the message first.
                mHandler.sendEmptyMessageDelayed(LOAD_FINSH, 100);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Reject pages whose certificate could not be verified
                handler.cancel();
            }
        });
    }


    /**
     * Chrome client subclass whose overrides only delegate to SystemWebChromeClient, so progress
     * and title events behave as Cordova's defaults.
     */
    class SystemWebChromeClientEx extends SystemWebChromeClient {

        public SystemWebChromeClientEx(SystemWebViewEngine parentEngine) {
            super(parentEngine);
        }

        @Override
        public void onProgressChanged(WebView view, int progress) {
            super.onProgressChanged(view, progress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    }

    /**
     * Runs on the main thread and closes the loading dialog when the delayed LOAD_FINSH message is
     * delivered.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == LOAD_FINSH) {
                closeDialog();
            }
        }
    };

    /**
     * btn1 opens the check-report screen with all of this intent's extras, and patientId is
     * overwritten with the value read in onCreate ("" if none was passed).
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn1:
                Intent intent = new Intent(this, CheckReportActivity.class);
                intent.putExtras(getIntent());
                intent.putExtra("patientId", mPatientId);
                startActivity(intent);
                break;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Dismisses the dialog only if it was created and is still showing, so calling this from both
     * the handler and onDestroy is harmless.
     */
    private void closeDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

}
