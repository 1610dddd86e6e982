/*
 * Connects a Tencent X5 (TBS) WebView to native code: page loads whose URL carries the bridge
 * schema are handed to a thread pool, where process builds a request and response from the URL and
 * calls the bridge method it names by reflection. If that call fails, it falls back to a
 * LightAppWebViewClient. The encoded response is then posted back to the page as a
 * JSBridge.handleMessageFromDC call on the WebView's thread. shouldOverrideUrlLoading routes
 * navigation through a fixed order of checks: app protocol and QR links, router events, preview
 * mode, back-after-redirect, then phone, SMS and mail links. Page start and finish are passed on
 * to an optional listener, and the first started URL is kept for the back-press check.
 */
package com.bellalia.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.bellalia.common.AppManager;
import com.bellalia.common.lightbridge.LightAppActivity;
import com.bellalia.common.lightbridge.LightAppNativeRequest;
import com.bellalia.common.lightbridge.LightAppNativeResponse;
import com.bellalia.common.lightbridge.LightAppWebViewClient;
import com.bellalia.common.lightbridge.callback.LightJSBridge;
import com.bellalia.router.RouterDispatch;
import com.bellalia.router.medical.proxy.MedicalPaths;
import com.bellalia.router.medical.services.IMedicalCommonServices;
import com.bellalia.router.mutual.proxy.MutualPaths;
import com.bellalia.router.simpleImpl.Event;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

public class TBSLightAppWebViewClient extends WebViewClient {
    /**
     * Marker for bridge calls, set in the static block; onLoadResource looks for it anywhere in
     * the URL, while shouldOverrideUrlLoading only checks it as a prefix.
     */
    public static String SCHEMA;
    public static int NUM_THREADS;
    private LightJSBridge jsBridge;
    public static final String ACTIVITY_ID = "activityId";
    protected Activity lightAppActivity;
    /**
     * First non-bridge URL seen once redirects are allowed; it is recorded only while still null
     * and compared in the back-press check.
     */
    private String reDirectedUrl = null;
    private boolean isFirstUrl = true;
    private String mFirstUrl = "";
    /**
     * Set from outside through setOnKeyBackFlag and cleared by the next navigation that reaches
     * the back-press check.
     */
    private boolean mOnKeyBack = false;
    /**
     * When true, process passes false to AsynloadResult, so bridge results are not posted back to
     * the page.
     */
    private boolean isAsynLoadUrl = false;
    protected WebView webview;
    private LightAppListener mLightAppListener;
    // 是否重定向
    private boolean mReDirected = true;
    /**
     * Only created when the activity is a LightAppActivity, so process has no fallback for other
     * activities.
     */
    private LightAppWebViewClient lightAppClient;

    private boolean isPreview = false;

    static {
        SCHEMA = "Bellalia_SimpleBridge:";
        NUM_THREADS = 20;
    }

    public TBSLightAppWebViewClient(Activity activity, LightJSBridge jsBridge,
                                    WebView webview) {
        this(activity, jsBridge, webview, false);
    }

    public TBSLightAppWebViewClient(Activity activity, LightJSBridge jsBridge,
                                    WebView webview, boolean isPreview) {
        this(activity, jsBridge, true, webview, isPreview);
    }

    public TBSLightAppWebViewClient(LightAppActivity activity, LightJSBridge jsBridge,
                                    boolean reDirected, WebView webview) {
        this(activity, jsBridge, reDirected, webview, false);
    }

    public TBSLightAppWebViewClient(Activity activity, LightJSBridge jsBridge,
                                    boolean reDirected, WebView webview, boolean isPreview) {
        super();
        this.jsBridge = jsBridge;
        this.lightAppActivity = activity;
        this.webview = webview;
        // 支持重定向
        this.mReDirected = reDirected;
        this.isPreview = isPreview;
        // Registers this WebView with the activity and builds the fallback client used when
        // reflective dispatch fails.
        if (lightAppActivity instanceof LightAppActivity) {
            ((LightAppActivity) lightAppActivity).setTbsWebView(webview);
            lightAppClient = new LightAppWebViewClient((LightAppActivity) lightAppActivity, null, true);
        }
    }

    @Override
    public void onLoadResource(WebView view, final String url) {
        Log.d("onLoadResource", url);
        // Bridge calls run off the UI thread, and any exception from process is printed and
        // swallowed there; other resources load normally.
        if (url.contains(SCHEMA)) {
            DcThreadPool.excute(new Runnable() {

                @Override
                public void run() {
                    try {
                        TBSLightAppWebViewClient.this.process(url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            super.onLoadResource(view, url);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, final String url) {
        // The base result is discarded; the checks below decide the return value.
        super.shouldOverrideUrlLoading(view, url);
        Log.e("client_tbs_webview", url);

        // Returns false in this class, so a subclass must override alwaysLoadingUrl to load every
        // URL in place and skip all routing below.
        if(alwaysLoadingUrl()){
            view.loadUrl(url);
            return true;
        }

        // 不重定向时，http 链接若为应用协议或二维码链接（mediportal.com.cn/scan/、weixin.qq.com/q/ 等），
        // 交给二维码识别处理；否则在新的网页界面中打开
        if (!mReDirected && url.startsWith("http")) {
            // If the medical service lookup returns null, the URL is not consumed and falls
            // through to router dispatch.
            if(isAppProtocolUrl(url)){
                IMedicalCommonServices medicalCommonServices = MedicalPaths.SERVICES_MEDICAL_COMMON.navigation();
                if(medicalCommonServices != null){
                    // When the view's context is not an Activity, the app manager's current
                    // activity is used instead.
                    if(view.getContext() instanceof Activity){
                        medicalCommonServices.handleQrCodeUrl((Activity) view.getContext(), url);
                    }else{
                        medicalCommonServices.handleQrCodeUrl(AppManager.getAppManager().currentActivity(), url);
                    }
                    return true;
                }
            } else {
                MutualPaths.WEB_ACTIVITY.create().setUrl(url).start(lightAppActivity);
                return true;
            }
        }

        // Lets a router handler consume the URL before preview and redirect rules apply.
        if(RouterDispatch.onEventDispatch(Event.URL, url)){
            return true;
        }

        // 预览模式下不再处理跳转
        if (isPreview) {
            return true;
        }

        // 重定向之后点回退
        if (null != url && url.equals(reDirectedUrl)
                && mFirstUrl.equals(view.getUrl()) && mOnKeyBack) {
            // When back was pressed, the WebView still shows the first started URL and the target
            // is the recorded redirect, the activity is closed instead of loading the redirect
            // again.
            view.stopLoading();
            lightAppActivity.finish();
            mOnKeyBack = false;
            return true;
        }

        // Clearing the flag here means only the navigation directly after setOnKeyBackFlag(true)
        // is tested.
        mOnKeyBack = false;

        // With redirects off, any URL the earlier checks did not take is blocked.
        if (!mReDirected) {
            return true;
        }

        if ((!url.startsWith(SCHEMA)) && (reDirectedUrl == null)) {
            reDirectedUrl = url;
        }

        // These schemes are opened by an ACTION_VIEW intent; a failure is only logged, and true is
        // still returned so the WebView never tries to load them.
        if (url.startsWith("tel:") || url.startsWith("sms:") || url.startsWith("smsto:")
                || url.startsWith("mailto:")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                lightAppActivity.startActivity(intent);
            } catch (Exception e) {
                Log.e("LightAppWebViewClient", e.getMessage());
            }
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    public void process(String url) {
        LightAppActivity activity = (LightAppActivity) lightAppActivity;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        LightAppNativeRequest request = new LightAppNativeRequest(activity, url);
        // The response reuses the request's callbackId and method so the result can be matched on
        // the page.
        LightAppNativeResponse response = new LightAppNativeResponse(activity, request.callbackId,
                request.method);

        String method = request.getMethod();
        if (TextUtils.isEmpty(method)) {
            return;
        }

        Method jsInterfaceMethod;
        try {
            // getMethod finds only public methods taking (LightAppNativeRequest,
            // LightAppNativeResponse); a missing method or an exception inside it sends the URL to
            // the fallback client, and if that also throws, no result is sent.
            jsInterfaceMethod = jsBridge.getClass().getMethod(method, LightAppNativeRequest.class,
                    LightAppNativeResponse.class);
            jsInterfaceMethod.invoke(jsBridge, request, response);
        } catch (Exception e) {
            try {
                if (lightAppClient != null) {
                    lightAppClient.process(url);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
                return;
            }
        }
        if (response.needLoadResult)
            response.loadResult();
        // Results of getIdentity are never posted through AsynloadResult.
        if (!"getIdentity".equals(request.getMethod())) {
            AsynloadResult(request, response, isAsynLoadUrl() ? false : true);
        }
    }

    public void AsynloadResult(final LightAppNativeRequest request,
                               final LightAppNativeResponse response, boolean asynLoad) {
        if (!asynLoad) {
            return;
        }
        final String callbackId = request.getCallbackId();
        final String data = response.encode();
        // Posted to the WebView because process runs on a pool thread.
        webview.post(new Runnable() {
            @Override
            public void run() {
                // Both values are inserted as-is, so they must already be valid JavaScript; for
                // example callbackId 7 and data {"a":1} give
                // javascript:JSBridge.handleMessageFromDC(7,{"a":1}).
                String script = String.format("javascript:JSBridge.handleMessageFromDC(%s,%s)",
                        callbackId, data);
                webview.loadUrl(script);
            }
        });
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Only the first onPageStarted sets mFirstUrl, so later redirects do not replace it.
        if (isFirstUrl) {
            mFirstUrl = url;
            isFirstUrl = false;
        }
        super.onPageStarted(view, url, favicon);
        if (mLightAppListener != null) {
            mLightAppListener.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (mLightAppListener != null) {
            mLightAppListener.onPageFinished(view, url);
        }
    }

    public LightAppListener getmLightAppListener() {
        return mLightAppListener;
    }

    public void setmLightAppListener(LightAppListener mLightAppListener) {
        this.mLightAppListener = mLightAppListener;
    }

    public void setOnKeyBackFlag(boolean mOnKeyBack) {
        this.mOnKeyBack = mOnKeyBack;
    }

    public boolean isAsynLoadUrl() {
        return isAsynLoadUrl;
    }

    public void setAsynLoadUrl(boolean isAsynLoadUrl) {
        this.isAsynLoadUrl = isAsynLoadUrl;
    }

    public void evaluateJavascript(String script) {
        // Runs the script by loading it as a javascript: URL, so no return value comes back.
        webview.loadUrl("javascript:" + script);
    }

    /**
     * 获取Javascript接口本地文件
     *
     * @return 接口文件内容
     */
    public String getJavascriptFileString() {
        return assetFile2Str("JSBridge-1.0.0.js");
    }

    /**
     * 读取assets目录下的文件
     *
     * @return content
     */
    public String assetFile2Str(String urlStr) {
        InputStream in = null;
        try {
            in = webview.getContext().getAssets().open(urlStr);
            BufferedReader br = new BufferedReader(new InputStreamReader(in));
            String readLine = null;
            StringBuilder sb = new StringBuilder();
            while ((readLine = br.readLine()) != null) {
                // 去除整行的注释 //
                if (!readLine.matches("^\\s*\\/\\/.*")) {
                    sb.append(readLine);
                }
            }
            br.close();
            in.close();
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs even after a successful read; on any failure the method returns null.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
        return null;
    }

    private boolean isAppProtocolUrl(String text) {
        // Most schemes are matched as prefixes, but the scan path is matched anywhere in the text.
        return text.startsWith("app://") || text.startsWith("lightapp://") || text.startsWith("lightapps://")
                || text.startsWith("rtmp://") || text.startsWith("bellalia://")
                || text.contains("mediportal.com.cn/scan/") || text.startsWith("http://weixin.qq.com/q/")
                || text.startsWith("https://activity.mediportal.com.cn/r");
    }

    /**
     * 无论任何协议都继续加载
     */
    public boolean alwaysLoadingUrl() {
        // Default for the base client; see shouldOverrideUrlLoading.
        return false;
    }

    /**
     * 小程序界面加载监听
     *
     */
    public interface LightAppListener {
        public void onPageStarted(WebView view, String url, Bitmap favicon);

        public void onPageFinished(WebView view, String url);
    }
}
