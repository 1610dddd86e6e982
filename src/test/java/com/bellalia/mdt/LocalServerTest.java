package com.bellalia.mdt;

import static org.junit.Assert.assertTrue;

import com.bellalia.common.AppConfig;
import com.bellalia.common.InFlight;
import com.bellalia.common.IpModel;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Function;

/**
 * Each test gets a server on 127.0.0.1, chosen as the environment through AppConfig, so the
 * screens' requests stay local. Tests set reply (null: answer 503) and read requests ("path?body").
 */
public abstract class LocalServerTest {

    protected HttpServer server;
    protected String base;
    protected volatile Function<String, String> reply = p -> "{\"resultCode\":1,\"data\":null}";
    protected final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private final InFlight inFlight = new InFlight();

    @Before
    public void startServer() throws Exception {
        reopenButterKnifeClicks();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
            String path = exchange.getRequestURI().getPath();
            requests.add(path + "?" + URLDecoder.decode(buf.toString("UTF-8"), "UTF-8"));
            String text = reply.apply(path);
            // a null reply answers 503, as a server that is down
            byte[] out = (text == null ? "" : text).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(text == null ? 503 : 200, out.length == 0 ? -1 : out.length);
            try (OutputStream os = exchange.getResponseBody()) { os.write(out); }
        });
        server.setExecutor(inFlight);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        previousEnv = AppConfig.getCurIp();
        previousDebugUrl = AppConfig.ipModels.get(AppConfig.DEBUG_IP_POSTION).url;
        previousVersionUrl = com.bellalia.edc.utils.Constants.GET_VERSION;
        IpModel local = AppConfig.ipModels.get(AppConfig.DEBUG_IP_POSTION).setDebugIp(base);
        AppConfig.changeIp(RuntimeEnvironment.getApplication(), local);
        // edc's address table only follows the known hosts, so its version-check address is
        // pointed at the local server here as well
        com.bellalia.edc.utils.Constants.GET_VERSION = base + "/health/appService/getVersion";
    }

    private IpModel previousEnv;
    private String previousDebugUrl;
    private String previousVersionUrl;

    /** Lets the answers in flight come back and be handled, stops the server and puts the environment back as it was for the tests that follow. */
    @After
    public void stopServer() {
        inFlight.settle();
        server.stop(0);
        AppConfig.ipModels.get(AppConfig.DEBUG_IP_POSTION).setDebugIp(previousDebugUrl);
        AppConfig.changeIp(RuntimeEnvironment.getApplication(), previousEnv);
        com.bellalia.edc.utils.Constants.GET_VERSION = previousVersionUrl;
    }

    /** Answers body on paths starting with prefix, and an empty success elsewhere. */
    protected void replyAt(final String prefix, final String body) {
        reply = p -> p.startsWith(prefix) ? body : "{\"resultCode\":1,\"data\":null}";
    }

    /** The first request whose path starts with prefix, or null. */
    protected String request(String prefix) {
        synchronized (requests) {
            for (String r : requests) if (r.startsWith(prefix)) return r;
        }
        return null;
    }

    protected void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!done.call()) {
            assertTrue("timed out; requests " + requests + ", toast "
                    + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(30);
        }
    }

    /** ButterKnife lets one click through per main-loop turn; a turn dropped at another test's end leaves it shut. */
    static void reopenButterKnifeClicks() throws Exception {
        java.lang.reflect.Field f = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        f.setAccessible(true);
        f.setBoolean(null, true);
    }
}
