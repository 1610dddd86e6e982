// Stand-in for com.baidu.mapapi.SDKInitializer (Baidu Map SDK, not served here): keeps the application context for the map stand-ins.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context sContext;

    private SDKInitializer() {
    }

    public static void initialize(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The context given to initialize, or null before it. */
    public static Context getContext() {
        return sContext;
    }
}
