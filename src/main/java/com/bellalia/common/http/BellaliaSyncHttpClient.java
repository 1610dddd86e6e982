/*
 * Keeps one shared SyncHttpClient, created on the first getInstance call with that call's context;
 * contexts passed later are ignored.
 */
package com.bellalia.common.http;

import android.content.Context;

/**
 * The blocking client used by BaseAction.
 */
public class BellaliaSyncHttpClient extends SyncHttpClient {
    /**
     * volatile so the double-checked creation in getInstance sees a fully built client.
     */
    private static volatile BellaliaSyncHttpClient instance;

    protected BellaliaSyncHttpClient(Context context) {
        super(context);
    }

    public static BellaliaSyncHttpClient getInstance(Context context) {
        if (instance == null) {
            synchronized (BellaliaSyncHttpClient.class) {
                if (instance == null) {
                    instance = new BellaliaSyncHttpClient(context);
                }
            }
        }
        return instance;
    }
}
