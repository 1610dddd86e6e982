package com.bellalia.common;

import android.util.Base64;

import com.bellalia.imsdk.net.UploadEngine7Niu;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** Points the app's picture uploads (UploadEngine7Niu) at a test's file store on 127.0.0.1. */
public final class FileStore {
    private FileStore() {
    }

    /** A started file store on 127.0.0.1 that keeps each upload and answers it at once. */
    public static HttpServer start() throws Exception {
        HttpServer store = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        store.createContext("/", ex -> {
            try (InputStream in = ex.getRequestBody()) { while (in.read(new byte[1024]) > 0) ; }
            byte[] out = "{}".getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json");
            ex.getResponseHeaders().set("X-Reqid", "r1");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        });
        store.start();
        return store;
    }

    /** Uploads go to store; the returned uploadToken reply gives the pictures addresses under domain. */
    public static String use(HttpServer store, String domain) throws Exception {
        manager().set(null, new UploadManager(new Configuration.Builder()
                .zone(new FixedZone(new String[] {"127.0.0.1:" + store.getAddress().getPort()})).retryMax(0).build()));
        String policy = Base64.encodeToString("{\"scope\":\"patient\",\"deadline\":2000000000}".getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP);
        return "{\"resultCode\":1,\"data\":{\"token\":\"ak:sig:" + policy + "\",\"domain\":\"" + domain + "\"}}";
    }

    /** Uploads go back to the app's own upload manager. */
    public static void release() throws Exception {
        manager().set(null, null);
    }

    private static Field manager() throws NoSuchFieldException {
        Field manager = UploadEngine7Niu.class.getDeclaredField("sUploadManager");
        manager.setAccessible(true);
        return manager;
    }
}
