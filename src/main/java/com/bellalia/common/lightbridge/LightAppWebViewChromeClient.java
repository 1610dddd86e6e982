package com.bellalia.common.lightbridge;

import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

/**
 * Chrome client of light-app pages; LightAppActivity overrides what it needs. Page console output
 * goes to the log.
 */
public class LightAppWebViewChromeClient extends WebChromeClient {
    private static final String TAG = "LightAppWebView";

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        if (consoleMessage != null) {
            Log.d(TAG, consoleMessage.message() + " (" + consoleMessage.sourceId() + ":" + consoleMessage.lineNumber() + ")");
        }
        return super.onConsoleMessage(consoleMessage);
    }
}
