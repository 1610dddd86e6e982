/*
 * Hosts a WebView whose page talks to native code through a LightJSBridge subclass T. setWebview
 * stores the view, builds a LightAppWebViewClient around getLightBridge(), applies settings and
 * then wires listeners, in that order. The order matters because the client's constructor reads
 * the webview field and initViewsEvent needs the client. Page start, finish and progress events
 * flow from the client and chrome client into overridable hooks; title, navigation and share
 * display are left to subclasses. Touch state, the last finished URL and the back-key flag are
 * shared between this activity and its client.
 */
package com.bellalia.common.lightbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.bellalia.common.BellaLiaBaseActivity;
import com.bellalia.common.lightbridge.callback.LightJSBridge;
import com.bellalia.common.utils.TBSWebViewUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class LightAppActivity<T extends LightJSBridge> extends
        BellaLiaBaseActivity {

    protected WebView webview;
    protected LightAppWebViewClient webviewClient;
    protected String titleName;
    /**
     * Set to the URL of the most recently finished page, and added to historyUrls when a
     * touch-driven navigation starts.
     */
    private String mLastUrl;
    private List<String> historyUrls = new ArrayList<String>();
    /**
     * Set by any touch on the web view and cleared once a page start with a known hit type
     * consumes it.
     */
    private boolean isUserClicked = false;
    /**
     * Passed to the client; when false, shouldOverrideUrlLoading consumes every URL that neither
     * the router nor the back-key check handled.
     */
    private boolean mReDirected = true;

    /**
     * Wraps the given view in TbsWebViewWrap. Unlike setWebview it does not run setWebView(), so
     * no client, settings or listeners are installed here.
     */
    public void setTbsWebView(com.tencent.smtt.sdk.WebView webView) {
        this.webview = new TbsWebViewWrap(getApplicationContext(), webView);
    }

    /**
     * The field is assigned before setWebView() because the client's constructor reads the view
     * back through getWebview().
     */
    public void setWebview(WebView webview) {
        this.webview = webview;
        mReDirected = true;
        setWebView();
    }

    public void setWebview(WebView webview, boolean mReDirected) {
        this.webview = webview;
        this.mReDirected = mReDirected;
        setWebView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setWebView() {
        // Built before any listener is attached; initViewsEvent() at the end of this method
        // dereferences webviewClient.
        webviewClient = getWebViewClient(mReDirected);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(webviewClient);
        String originalAgent = webview.getSettings().getUserAgentString();
        String ua = "Qing/0.9.4" + ";Android " + android.os.Build.VERSION.RELEASE + ";" + android.os.Build.BRAND + ";" + android.os.Build.MODEL + ";" + originalAgent;
        TBSWebViewUtils.setAndroidWebViewUserAgent(webview);
        webview.getSettings().setSupportZoom(true);
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings()
                .setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webview.setDrawingCacheEnabled(false);
        // LOAD_NO_CACHE makes the view load from the network instead of the HTTP cache.
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        webview.setHorizontalScrollBarEnabled(false);
        webview.setVerticalScrollBarEnabled(false);
        webview.getSettings().setDomStorageEnabled(true);
        // 1024 * 1024 * 8 = 8,388,608 bytes, an 8 MiB application cache limit.
        webview.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = getApplicationContext().getCacheDir()
                .getAbsolutePath();
        webview.getSettings().setAppCachePath(appCachePath);
        webview.getSettings().setAllowFileAccess(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        webview.getSettings().setDatabaseEnabled(true);
        webview.getSettings().setGeolocationEnabled(true);
        String dir = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webview.getSettings().setGeolocationDatabasePath(dir);

        // API levels above 10 only: hides the on-screen zoom buttons while pinch zoom stays on,
        // and removes the listed JavaScript interfaces by name.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            webview.getSettings().setDisplayZoomControls(false);
            webview.removeJavascriptInterface("accessibility");
            webview.removeJavascriptInterface("ccessibilityaversal");
            webview.removeJavascriptInterface("searchBoxJavaBridge_");
        }
        // The media gesture setting is applied only on API 17 and above.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            webview.getSettings().setMediaPlaybackRequiresUserGesture(true);
        }
        // Must run last, since it installs listeners on the client created at the start of this
        // method.
        initViewsEvent();
    }

    /**
     * Empty hooks reached from the client listener and chrome client installed in
     * initViewsEvent(); subclasses override them to react to page start, finish and progress.
     */
    public void onWebViewPageFinished(WebView view, String url) {

    }

    public void onWebViewPageStarted(WebView view, String url, Bitmap favicon) {

    }

    public void onWebViewProgressChange(WebView view, int newProgress) {

    }

    public LightAppWebViewClient getWebViewClient() {
        return getWebViewClient(true);
    }

    /**
     * Creates a new client on every call, giving it this activity and getLightBridge(). The client
     * falls back to its own lookup if the bridge is null.
     */
    public LightAppWebViewClient getWebViewClient(boolean mReDirected) {
        LightAppWebViewClient lightAppWebViewClient = new LightAppWebViewClient(
                LightAppActivity.this, getLightBridge(), mReDirected);
        return lightAppWebViewClient;
    }

    public abstract T getLightBridge();

    /**
     * The view is torn down only if setWebview ran, because only that path sets webviewClient. The
     * view is stopped, detached from its parent, cleared and then destroyed. Failures are printed
     * and the client reference is still dropped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != webviewClient) {
            try {
                webview.stopLoading();
                ViewGroup vp = (ViewGroup) webview.getParent();
                if (vp != null) {
                    vp.removeView(webview);
                }
                webview.clearHistory();
                webview.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
            webviewClient = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back goes to the previous page only when the view has history; otherwise the default
        // handling applies.
        if (null != webview && keyCode == KeyEvent.KEYCODE_BACK
                && (webview.canGoBack())) {

            if (webviewClient != null) {
                // Raising the flag before goBack() lets the client's shouldOverrideUrlLoading
                // recognise the resulting navigation as a back step.
                webviewClient.setOnKeyBackFlag(true);
            }
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    protected static final int REQUEST_CODE_PICK_PHOTO = 102;
    protected ValueCallback<Uri> mUploadFileCallBack;
    protected ValueCallback<Uri[]> mUploadFileCallBack_v500;

    /**
     * Connects client, touch and chrome callbacks to this activity's state. Requires webviewClient
     * to be non-null.
     */
    private void initViewsEvent() {

        webviewClient.setmLightAppListener(new LightAppWebViewClient.LightAppListener() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // getHitTestResult can throw, so the type stays 0 (unknown) in that case. A touch
                // is then not treated as a link click.
                WebView.HitTestResult ht = null;
                int hitType = 0;
                try {
                    ht = view.getHitTestResult();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (ht != null) {
                    hitType = ht.getType();
                }
                // Example: page A finishes (mLastUrl = A), the user taps a link, and B starts with
                // a hit type above 0. A is appended, giving [A]. Re-entering from A again would
                // not add a second consecutive A.
                if (isUserClicked && hitType > 0) {
                    if (ht != null && mLastUrl != null) {
                        if (historyUrls.isEmpty() || !historyUrls.get(historyUrls.size() - 1).equals(mLastUrl)) {
                            historyUrls.add(mLastUrl);
                        }
                    }
                    isUserClicked = false;
                }
                onWebViewPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Recorded here so the next touch-driven page start can push it onto the history.
                mLastUrl = url;
                // titleName is filled once: first from the page title, then from a fixed default
                // string if the page has none. After that it is never overwritten here.
                if (TextUtils.isEmpty(titleName)) {
                    titleName = view.getTitle();
                    if (TextUtils.isEmpty(titleName)) {
                        titleName = "分享链接";
                    }
                }
                onWebViewPageFinished(view, url);
            }
        });
        webview.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch to the WebView's own handling; the flag only
                // marks that the user interacted.
                isUserClicked = true;
                return false;
            }
        });
        // Anonymous chrome client that forwards progress and titles to this activity and handles
        // file choosers, geolocation prompts and alerts.
        webview.setWebChromeClient(new LightAppWebViewChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                onWebViewProgressChange(view, newProgress);
            }

            //选择上传文件
            public void openFileChooser(ValueCallback<Uri> uploadFileCallBack) {
                // These openFileChooser overloads carry no @Override. They only store the
                // single-URI callback; onShowFileChooser below also calls showFileChooser().
                mUploadFileCallBack = uploadFileCallBack;
            }

            public void openFileChooser(ValueCallback<Uri> uploadFileCallBack, String acceptType, String capture) {
                mUploadFileCallBack = uploadFileCallBack;
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // Returning true tells the view the callback was taken. The stored callback must
                // then receive a value, which the default showFileChooser() does immediately.
                mUploadFileCallBack_v500 = filePathCallback;
                showFileChooser();
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Titles go to the abstract setLightTitle, not to receivedTitle.
                setLightTitle(title);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // invoke(origin, true, false) allows geolocation for the requesting origin without
                // remembering the choice, so the prompt recurs per request.
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public boolean onJsAlert(WebView webView, String s, String s2, JsResult jsResult) {
                // The alert is confirmed at once, and returning true suppresses the WebView's own
                // dialog, so the page never shows it.
                jsResult.confirm();
                return true;
            }
        });

    }

    /**
     * Default behaviour answers the multi-file callback with null, which completes the page's
     * request with no files. Subclasses override this to show a real chooser.
     */
    protected void showFileChooser() {
        if (mUploadFileCallBack_v500 != null) {
            mUploadFileCallBack_v500.onReceiveValue(null);
        }
    }

    public void receivedTitle(WebView view, String title) {
    }

    public void setNavigation(int titleRes) {

    }

    public void setBackButton(int imageRes) {

    }

    public abstract void setLightTitle(String title);

    public abstract void setTitleRightButton(String title, String rightId);

    /**
     * Returns null after onDestroy or when setTbsWebView was used instead of setWebview.
     */
    public LightAppWebViewClient getWebviewClient() {
        return webviewClient;
    }

    public WebView getWebview() {
        return webview;
    }

    public abstract void showShareBtn(String link, String title);
}
