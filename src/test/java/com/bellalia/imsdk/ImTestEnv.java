package com.bellalia.imsdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.bellalia.common.AppConfig;
import com.bellalia.common.InFlight;
import com.bellalia.common.IpModel;
import com.bellalia.common.utils.VolleyUtil;
import com.bellalia.imsdk.db.ImDbHelper;
import com.bellalia.imsdk.net.ImPolling;
import com.bellalia.imsdk.net.MessageSenderV2;
import com.bellalia.imsdk.net.PollingURLs;
import com.android.volley.RequestQueue;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * A local IM server on 127.0.0.1 that the app reaches through AppConfig, and a fresh IM state
 * (the SDK's singletons are static and outlive one Robolectric test).
 */
class ImTestEnv {
    final HttpServer server;
    /** reply body by request path (a key ending in / covers the paths under it); others get {"resultCode":1} */
    final Map<String, String> replies = new ConcurrentHashMap<>();
    /** "path | access-token | body" of each request */
    final List<String> seen = Collections.synchronizedList(new ArrayList<String>());
    private final InFlight inFlight = new InFlight();

    ImTestEnv() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (ImPolling.getInstance().isStarted()) ImPolling.getInstance().stop();
        setStatic(ImPolling.class, "instance", null);
        setStatic(ImSdk.class, "instance", null);
        setStatic(MessageSenderV2.class, "instance", null);
        Field q = VolleyUtil.class.getDeclaredField("queue");
        q.setAccessible(true);
        if (q.get(null) != null) ((RequestQueue) q.get(null)).stop();
        q.set(null, null);
        ImDbHelper.clearMap();
        PollingURLs.setBaseUrl(null);

        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", ex -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = ex.getRequestBody()) {
                byte[] buf = new byte[1024];
                for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
            }
            String path = ex.getRequestURI().getPath();
            seen.add(path + " | " + ex.getRequestHeaders().getFirst("access-token") + " | " + body.toString("UTF-8"));
            String reply = replies.get(path);
            for (Map.Entry<String, String> e : replies.entrySet()) {
                if (reply == null && e.getKey().endsWith("/") && path.startsWith(e.getKey())) reply = e.getValue();
            }
            byte[] out = (reply == null ? "{\"resultCode\":1}" : reply).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        });
        server.setExecutor(inFlight);
        server.start();
        // the environment setting the app offers (AppConfig's typed-in debug address)
        IpModel local = new IpModel("local", "local", "127.0.0.1", false, ".local")
                .setDebugIp("http://127.0.0.1:" + server.getAddress().getPort());
        AppConfig.changeIp(app, local);
    }

    void close() throws Exception {
        ImPolling.getInstance().stop();
        inFlight.settle(); // the answers in flight come back and are handled in this test
        server.stop(0);
        // later tests in this sandbox see the default environment again
        setStatic(AppConfig.class, "curIpModel", null);
    }

    /** {"resultCode":1,"data":data} */
    static String ok(String data) {
        return "{\"resultCode\":1,\"data\":" + data + "}";
    }

    /** Requests seen for a path. */
    List<String> seen(String path) {
        List<String> out = new ArrayList<>();
        synchronized (seen) {
            for (String s : seen) if (s.startsWith(path + " |")) out.add(s);
        }
        return out;
    }

    /** Runs the main looper until the condition holds, at most 10 s. */
    static void until(Callable<Boolean> cond) throws Exception {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.call()) return;
            Thread.sleep(5);
        }
        assertTrue("condition not reached in 10 s", cond.call());
    }

    static void setStatic(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }
}
