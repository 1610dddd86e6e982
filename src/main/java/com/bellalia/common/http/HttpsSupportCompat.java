package com.bellalia.common.http;

import android.content.Context;

import org.apache.http.client.HttpClient;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * Makes an Apache/AsyncHttp client able to reach https addresses: it registers the platform's
 * SSL socket factory (system trust store, host name checked) for port 443.
 */
public class HttpsSupportCompat {
    private final Context mContext;

    public HttpsSupportCompat(Context context) {
        this.mContext = context;
    }

    @SuppressWarnings("deprecation")
    public void compatAsyncHttp(HttpClient client) {
        if (client == null || client.getConnectionManager() == null) {
            return;
        }
        try {
            SchemeRegistry registry = client.getConnectionManager().getSchemeRegistry();
            registry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
