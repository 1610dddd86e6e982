package com.bellalia.mediecinelibraryrealize;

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

/**
 * A server on 127.0.0.1 that the app is pointed at through AppConfig's debug entry. It answers a
 * path with the reply set for the first key the path ends with, others with a failed result.
 */
public class LocalServer {
    public final Map<String, String> replies = new ConcurrentHashMap<>();
    /** "path | decoded body or query" of each request, in order. */
    public final List<String> seen = Collections.synchronizedList(new ArrayList<String>());
    private final HttpServer server;
    private final InFlight inFlight = new InFlight();
    private final IpModel previous;

    public LocalServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", ex -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = ex.getRequestBody()) {
                byte[] buf = new byte[1024];
                for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
            }
            String path = ex.getRequestURI().getPath();
            String q = ex.getRequestURI().getRawQuery();
            seen.add(path + " | " + URLDecoder.decode((q == null ? "" : q + "&") + body.toString("UTF-8"), "UTF-8"));
            String reply = "{\"resultCode\":0,\"resultMsg\":\"服务繁忙\"}";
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
        previous = AppConfig.getCurIp();
        IpModel debug = AppConfig.ipModels.get(AppConfig.DEBUG_IP_POSTION)
                .setDebugIp("http://127.0.0.1:" + server.getAddress().getPort());
        AppConfig.changeIp(RuntimeEnvironment.getApplication(), debug);
    }

    /** Lets the answers in flight come back and be handled, stops the server and gives the app its address back (the typed entry its default). */
    public void stop() {
        inFlight.settle();
        server.stop(0);
        AppConfig.ipModels.get(AppConfig.DEBUG_IP_POSTION).setDebugIp("http://" + AppConfig.devEnviIp);
        AppConfig.changeIp(RuntimeEnvironment.getApplication(), previous);
    }

    /** Runs the main looper until a request to a path ending with pathEnd has been answered and handled. */
    public String await(String pathEnd) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            synchronized (seen) {
                for (String s : seen) {
                    if (s.split(" \\| ")[0].endsWith(pathEnd)) {
                        settle();
                        return s;
                    }
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        throw new AssertionError("no request to " + pathEnd + " in " + seen);
    }

    /** Gives the reply time to come back and runs the main looper. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
