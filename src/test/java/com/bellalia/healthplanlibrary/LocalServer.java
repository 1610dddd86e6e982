package com.bellalia.healthplanlibrary;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bellalia.common.AppConfig;
import com.bellalia.common.InFlight;
import com.bellalia.common.IpModel;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Callable;

/** A server on 127.0.0.1; the app is pointed at it through AppConfig's debug address. */
class LocalServer {
    final List<String> seen = Collections.synchronizedList(new ArrayList<String>());
    /** path suffix -> JSON reply */
    final Map<String, String> replies = new ConcurrentHashMap<>();
    private final HttpServer server;
    private final InFlight inFlight = new InFlight();
    private final IpModel before;
    private final IpModel debug;
    private final String debugUrlBefore;

    LocalServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", ex -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = ex.getRequestBody()) {
                byte[] buf = new byte[1024];
                for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
            }
            String path = ex.getRequestURI().getPath();
            String query = ex.getRequestURI().getRawQuery() == null ? "" : ex.getRequestURI().getRawQuery() + "&";
            seen.add(path + " " + URLDecoder.decode(query + body.toString("UTF-8"), "UTF-8"));
            String reply = "{\"resultCode\":\"0\",\"resultMsg\":\"unknown\"}";
            for (Map.Entry<String, String> e : replies.entrySet()) {
                if (path.endsWith(e.getKey())) reply = e.getValue();
            }
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        });
        server.setExecutor(inFlight);
        server.start();
        // The typed debug address; the plan library appends its ports and paths to it, so it
        // ends with a path segment that absorbs them.
        before = AppConfig.getCurIp();
        debug = AppConfig.getIpModeByEnv("debug");
        debugUrlBefore = debug.url;
        debug.setDebugIp("http://127.0.0.1:" + server.getAddress().getPort() + "/env");
        AppConfig.changeIp(RuntimeEnvironment.getApplication(), debug);
    }

    String request(String pathSuffix) {
        synchronized (seen) {
            for (String s : seen) if (s.split(" ")[0].endsWith(pathSuffix)) return s;
        }
        return null;
    }

    /** Runs the main looper until the condition holds (the app's HTTP answers come back on it). */
    static void until(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** Lets the answers in flight come back and be handled, stops the server and puts the environment back as it was. */
    void stop() {
        inFlight.settle();
        server.stop(0);
        debug.setDebugIp(debugUrlBefore);
        AppConfig.changeIp(RuntimeEnvironment.getApplication(), before);
    }
}
