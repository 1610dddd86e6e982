package com.bellalia.edc;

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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * A server on 127.0.0.1 that the app reaches through AppConfig's debug entry: replies are chosen
 * by the end of the request path; every request is kept as "path | decoded body".
 */
final class EdcServer implements AutoCloseable {
    /**
     * Appended from server threads, hence synchronized. Iterating over it must hold its lock, as
     * to does.
     */
    final List<String> seen = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Kept in insertion order. The handler checks every entry and the last match wins. For
     * example, with "getSMSCode" put before "randcode/getSMSCode", a request to
     * ".../sms/randcode/getSMSCode" gets the second reply. Putting an existing key again changes
     * its reply but not its position.
     */
    final Map<String, String> replies = Collections.synchronizedMap(new LinkedHashMap<String, String>());
    private final HttpServer server;
    private final InFlight inFlight = new InFlight();

    EdcServer() throws Exception {
        // Port 0 lets the OS pick a free port; the backlog 0 means the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", ex -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = ex.getRequestBody()) {
                byte[] buf = new byte[1024];
                // Reads in 1 KB chunks until read returns -1; a body of any length is kept whole.
                for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
            }
            String path = ex.getRequestURI().getPath();
            // The body is URL-decoded as form data, so tests can match plain "key=value" text,
            // e.g. "telephone=13800000000".
            seen.add(path + " | " + URLDecoder.decode(body.toString("UTF-8"), "UTF-8"));
            // The default reply when no entry matches the path.
            String reply = "{\"resultCode\":0,\"resultMsg\":\"none\"}";
            // While a test holds this lock, the handler waits here and no reply is sent.
            synchronized (replies) {
                for (Map.Entry<String, String> e : replies.entrySet()) if (path.endsWith(e.getKey())) reply = e.getValue();
            }
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            // The declared length matches the bytes written. An empty reply gives length 0, which
            // HttpServer sends as a chunked response with no content.
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        });
        server.setExecutor(inFlight);
        server.start();
        // AppConfig's own switch: the debug entry takes a typed address (as showIpInput does).
        IpModel debug = AppConfig.getIpModeByEnv("debug");
        // The port chosen above goes into the base address, so every app request path starts with
        // /e.
        debug.setDebugIp("http://127.0.0.1:" + server.getAddress().getPort() + "/e");
        AppConfig.changeIp(RuntimeEnvironment.getApplication(), debug);
    }

    /** Requests whose path ends with the given endpoint. */
    List<String> to(String endpoint) {
        List<String> out = new ArrayList<>();
        synchronized (seen) {
            for (String s : seen) if (s.split(" \\| ")[0].endsWith(endpoint)) out.add(s);
        }
        return out;
    }

    /**
     * Polls for up to 10 s, idling the main looper every 20 ms so that posted callbacks and
     * replies are handled. It does not fail on time-out; the caller's next assertion does.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Override
    public void close() {
        inFlight.settle(); // the answers in flight come back and are handled in this test
        // Stops at once with no grace delay.
        server.stop(0);
    }
}
