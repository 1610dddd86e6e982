/*
 * Intercepts bridge calls from a page and routes ordinary navigations. A resource URL containing
 * SCHEMA goes to a thread pool, where process() parses it and reflectively calls the named bridge
 * method with a request and response, falling back to processWithoutBridge. The response is then
 * sent back if needLoadResult is set. shouldOverrideUrlLoading offers each URL to the router
 * first, then uses the first URL, the first redirect and the activity's back-key flag to finish
 * the activity, and hands a few external schemes to other apps.
 */
package com.bellalia.common.lightbridge;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bellalia.common.lightbridge.callback.LightJSBridge;
import com.bellalia.common.utils.DcLog;
import com.bellalia.common.utils.DcThreadPool;
import com.bellalia.router.RouterDispatch;
import com.bellalia.router.simpleImpl.Event;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

public class LightAppWebViewClient<T extends LightJSBridge> extends WebViewClient {

    public static String SCHEMA = "Bellalia_SimpleBridge:";
    public static final String ACTIVITY_ID = "activityId";
    public static int NUM_THREADS = 20;

    protected WebView webview;

    protected Context context;
    protected WeakReference<LightAppActivity> lightAppActivity;

    public T jsBridge;

    public LightAppWebViewClient(LightAppActivity onlineShopActivity, T jsBridge, boolean mReDirected) {
        super();
        this.jsBridge = jsBridge;
        if (this.jsBridge == null) {
            // With no bridge passed in, the object returned by the service path's navigation()
            // call is cast to T without a check.
            this.jsBridge = (T) com.bellalia.common.lightbridge.proxy.BridgePath.SERVICES_IDCBRIDGE.navigation();

        }
        // The application context is kept for starting external intents, which is why those
        // intents carry FLAG_ACTIVITY_NEW_TASK.
        context = onlineShopActivity.getApplicationContext();
        lightAppActivity = new WeakReference<>(onlineShopActivity);
        // Captured once here, so the activity must have set its webview before creating this
        // client.
        webview = onlineShopActivity.getWebview();
        this.mReDirected = mReDirected;

    }


    public LightAppWebViewClient(LightAppActivity onlineShopActivity, T jsBridge) {
        this(onlineShopActivity, jsBridge, true);

    }

    @Override
    public void onLoadResource(WebView webView, String url) {

            // Bridge URLs are matched anywhere in the resource URL, not only as a prefix.
            if (!url.contains(SCHEMA)) {
                super.onLoadResource(webView, url);
                return;
            } else {
                final LightAppActivity onlineShopActivity = lightAppActivity.get();
                // Checked here to avoid queuing work for a finishing activity; process() checks
                // again because the activity may finish while the task waits.
                if (onlineShopActivity == null || onlineShopActivity.isFinishing()) {
                    return;
                }
                DcThreadPool.excute(new Runnable() {
                    @Override
                    public void run() {
                        process(url);
                    }
                });
            }

    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        super.onPageCommitVisible(view, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        super.onReceivedHttpAuthRequest(view, handler, host, realm);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        super.shouldOverrideUrlLoading(view, url);
        DcLog.i("LightAppWebViewClient", url);

        // URLs the router handles are consumed before any other check, including the back-key
        // check.
        if (RouterDispatch.onEventDispatch(Event.URL, url)) {
            return true;
        }

        // Going back onto the first redirect of the first page closes the activity
        if (url != null
                && url.equals(reDirectedUrl)
                && mFirstUrl.equals(view.getUrl())
                && mOnKeyBack) {
                view.stopLoading();
                LightAppActivity onlineShopActivity = lightAppActivity.get();
                if (onlineShopActivity != null && !onlineShopActivity.isFinishing()) {
                    onlineShopActivity.finish();
                }
                mOnKeyBack = false;
                return true;

        }
        // The flag is cleared on every pass, so only the first navigation after a back press is
        // checked.
        mOnKeyBack = false;
        if (!mReDirected) return true;
        // Only the first non-bridge URL reaching this point is kept as the redirect target. It is
        // never reset, and it is never recorded while mReDirected is false.
        if (!url.startsWith(SCHEMA) && reDirectedUrl == null) {
            reDirectedUrl = url;
        }

        if (url.startsWith("weixin:")
                || url.startsWith("tel:")
                || url.startsWith("sms:")
                || url.startsWith("smsto:")
                || url.startsWith("mailto:")) {

            // A scheme no app handles throws here; it is logged and the URL is still consumed.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                Log.e("LightAppWebViewClient", e.getMessage());
                // no actions
            }

            return true;
        }

        return super.shouldOverrideUrlLoading(view, url);
    }

    private String reDirectedUrl = null;

    /**
     * Runs on a pool thread. The response copies the parsed callbackId and method, so the bridge
     * answers to the same callback.
     */
    public void process(String url) {
        LightAppActivity onlineShopActivity = lightAppActivity.get();
        if (onlineShopActivity == null || onlineShopActivity.isFinishing()) {
            return;
        }
        final LightAppNativeRequest request = new LightAppNativeRequest(onlineShopActivity,
                url);
        final LightAppNativeResponse response = new LightAppNativeResponse(
                onlineShopActivity, request.callbackId, request.method);

        String method = request.getMethod();
        if (TextUtils.isEmpty(method)) {
            return;
        }
        // Invoke the bridge method named by the request, falling back to processWithoutBridge
        try {
            // The bridge method must be public and take exactly (LightAppNativeRequest,
            // LightAppNativeResponse). A missing method or an exception from its body both lead to
            // processWithoutBridge.
            Method targetMethod = this.jsBridge.getClass().getMethod(method,
                    LightAppNativeRequest.class, LightAppNativeResponse.class);
            targetMethod.invoke(this.jsBridge, request, response);
        } catch (Exception e) {
            Log.w("LightAppWebViewClient", "bridge method unavailable or failed: " + method, e);
            try {
                this.processWithoutBridge(request, response);
            } catch (Exception e1) {
                Log.e("LightAppWebViewClient", "processWithoutBridge failed: " + method, e1);
            }
        }

        // A bridge method may instead call loadResult() itself, which clears this flag and
        // prevents a second delivery.
        if (response.needLoadResult) {
            response.loadResult();
        }

    }

    private boolean isFirstUrl = true;
    private String mFirstUrl = "";
    private LightAppListener mLightAppListener;
    private boolean mOnKeyBack = false;
    private boolean mReDirected = true;

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Only the first page start ever sets mFirstUrl, which the back-key check compares
        // against.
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

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
    }

    public LightAppListener getmLightAppListener() {
        return mLightAppListener;
    }

    public void setmLightAppListener(LightAppListener mLightAppListener) {
        this.mLightAppListener = mLightAppListener;
    }

    /**
     * Empty default for methods the bridge cannot handle; subclasses override it and may set
     * needLoadResult on the response.
     */
    protected void processWithoutBridge(LightAppNativeRequest lightAppNativeRequest,LightAppNativeResponse lightAppNativeResponse){

    }

    /**
     * Set by the activity just before goBack(); read and cleared by shouldOverrideUrlLoading.
     */
    public void setOnKeyBackFlag(boolean b) {
        this.mOnKeyBack = b;
    }

    /**
     * Runs the script through a javascript: URL on the view captured at construction.
     */
    public void evaluateJavascript(String js) {
        webview.loadUrl("javascript:" + js);
    }

    public String getJavascriptFileString() {
        return assetFile2Str("JSBridge-1.0.0.js");
    }

    /**
     * Reads an asset into one string, with lines joined without newlines. Lines that begin with
     * optional whitespace and then "//" are skipped: "  // note" is dropped, "var a=1;" is kept.
     * Returns null if the asset cannot be read.
     */
    public String assetFile2Str(String urlStr) {
        InputStream in = null;

        try {
            in = webview.getContext().getAssets().open(urlStr);
            BufferedReader bf = new BufferedReader(new InputStreamReader(in));
            String line;
            StringBuilder sb = new StringBuilder();
            do {
                line = bf.readLine();
                if (line != null && !line.matches("^\\s*\\/\\/.*")) {
                    sb.append(line);
                }
            } while (line != null);
            bf.close();
            in.close();
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
        return null;
    }

    /**
     * Implemented by LightAppActivity in initViewsEvent to receive page start and finish after
     * this client's own handling.
     */
    public interface LightAppListener {
        void onPageStarted(WebView view, String url, Bitmap favicon);

        void onPageFinished(WebView view, String url);
    }


}
