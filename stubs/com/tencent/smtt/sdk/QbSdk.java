// Stand-in for com.tencent.smtt.sdk.QbSdk (Tencent X5/TBS, not served here): the X5 core is the system WebView here.
package com.tencent.smtt.sdk;

/** com.tencent.smtt.sdk.WebView hands on to the system WebView, which needs no download or init. */
public class QbSdk {

    private QbSdk() {
    }

    public static boolean isTbsCoreInited() {
        return true;
    }
}
