package com.bellalia.common;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

/** A server on 127.0.0.1 that replies through {@link #answer}; the app is pointed at it through AppConfig. */
final class LocalServer {
    final HttpServer server;
    /** Gets "METHOD /path?query | body" and gives the reply body. */
    volatile Function<String, String> answer = req -> "{\"resultCode\":\"0\",\"resultMsg\":\"no route\"}";
    final List<String> seen = Collections.synchronizedList(new ArrayList<String>());
    private final InFlight inFlight = new InFlight();

    LocalServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", ex -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = ex.getRequestBody()) {
                byte[] buf = new byte[1024];
                for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
            }
            String req = ex.getRequestMethod() + " " + ex.getRequestURI() + " | " + body.toString("UTF-8");
            seen.add(req);
            byte[] out = answer.apply(req).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        });
        server.setExecutor(inFlight);
        server.start();
    }

    String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Points the app at this server through the typed debug entry of AppConfig. */
    LocalServer use() {
        AppConfig.init();
        AppConfig.changeIp(BellaLiaApplication.getUniqueInstance(),
                new IpModel("调试环境抓包", "debug", "x", false, ".test.file.storage.example").setDebugIp(url()));
        return this;
    }

    /** Lets the answers in flight come back and be handled, then stops. */
    void stop() {
        inFlight.settle();
        server.stop(0);
    }

    /** Runs the main looper until the condition holds, at most 10 s. */
    static void until(Callable<Boolean> cond) throws Exception {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (!cond.call()) {
            if (System.nanoTime() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }
}
