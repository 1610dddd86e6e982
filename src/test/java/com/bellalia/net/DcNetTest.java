/*
 * Tests DcNet's asynchronous requests against a JDK HttpServer on a free port of 127.0.0.1. Its
 * handler records each request's method, URI, device and access-token headers, content type and
 * body, then answers with the current reply text and status. setUp points Constants.IP at that
 * server, nulls the static user state by reflection and initializes DcNet with a common device
 * header and parameter. The tests cover parsing into the callback type, failed result codes and
 * refused connections, paged list data, form and JSON posts carrying the saved token, response
 * caching, and callbacks dropped for a finished activity or a removed fragment.
 */
package com.bellalia.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.bellalia.dcnet.R;
import com.bellalia.dcuser.model.bean.DcUser;
import com.bellalia.dcuser.model.data.DcUserDB;
import com.bellalia.net.bean.RequestBean;
import com.bellalia.net.bean.ResponseBean;
import com.bellalia.net.response.NormalResponseCallback;
import com.bellalia.net.response.ResponseCallBack;
import com.bellalia.net.response.SimpleResponseCallback;
import com.bellalia.router.simpleImpl.DApplicationLike;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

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
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;

/** The HTTP layer against a local server on 127.0.0.1, as the app's callers use it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DcNetTest {
    /**
     * Target of the data object in the replies; the parser fills these public fields by name.
     */
    public static class Version {
        public String version;
        public String info;
    }

    private HttpServer server;
    /**
     * volatile because the server's handler thread reads reply and status while the test thread
     * changes them between requests.
     */
    private volatile String reply;
    private volatile int status = 200;
    /**
     * Synchronized because the handler thread appends one entry per request, in arrival order,
     * while the test thread reads.
     */
    private final List<String> seen = Collections.synchronizedList(new ArrayList<String>());
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        DApplicationLike.app = app; // as DcApplication.onCreate does
        // These statics hold user state across tests; nulling them keeps a user saved in one test
        // from supplying a token in the next.
        resetStatic(DcUserDB.class, "context");
        resetStatic(Class.forName("com.bellalia.dcuser.model.data.UserOpHandle"), "cacheUser");
        // Port 0 lets the system choose a free port, and a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", ex -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = ex.getRequestBody()) {
                byte[] buf = new byte[1024];
                // Reads the whole request body before replying, so the body can be logged in full.
                for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
            }
            // getFirst returns null for a missing header, which is then logged as the text null.
            seen.add(ex.getRequestMethod() + " " + ex.getRequestURI() + " | device=" + ex.getRequestHeaders().getFirst("device")
                    + " | token=" + ex.getRequestHeaders().getFirst("access-token")
                    + " | " + ex.getRequestHeaders().getFirst("Content-Type") + " | " + body.toString("UTF-8"));
            // reply is read when each request arrives, so a test can change it between requests,
            // but it must be set before the first request reaches the server.
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            // The exact byte length is sent as the content length, so the body is sent with a
            // fixed length.
            ex.sendResponseHeaders(status, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        // The port is taken from the bound address, since the system chose it.
        Constants.IP = "http://127.0.0.1:" + server.getAddress().getPort();
        // what AppConfig.initNet configures: common header and param
        DcNet.init(new DCHttpConfiguration.Builder()
                .setCommonHeaders(new Headers.Builder().set("device", "android").build())
                .setCommonParams(Collections.singletonMap("device", "android"))
                .build());
    }

    @After
    public void tearDown() throws Exception {
        server.stop(0);
        resetStatic(Class.forName("com.bellalia.dcuser.model.data.UserOpHandle"), "cacheUser");
    }

    /**
     * Nulls a private static field by reflection; passing null as the target works only because
     * the field is static.
     */
    private static void resetStatic(Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Runs the main looper until the callback's onFinish, at most 10 s. */
    private static void await(CountDownLatch latch) throws InterruptedException {
        // Callbacks run only when the main looper is idled, so the loop alternates draining the
        // looper with a 5 ms wait on the latch until onFinish counts down or 10 s pass.
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (latch.getCount() > 0 && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            latch.await(5, TimeUnit.MILLISECONDS);
        }
        assertEquals("onFinish not called", 0, latch.getCount());
    }

    /** Records the callbacks of a NormalResponseCallback&lt;Version&gt; as text. */
    private ResponseCallBack<Version> recorder(final List<String> calls, final CountDownLatch done) {
        // onSuccessful logs the parsed data, onFailure logs the code and error, and onFinish
        // follows either one and releases the latch, so each expected log ends with finish.
        return new NormalResponseCallback<Version>() {
            @Override
            public void onSuccessful(String message, Version data) {
                calls.add("ok " + data.version + "/" + data.info);
            }

            @Override
            public void onFailure(int code, String error, String message, ResponseBean<Version> bean) {
                calls.add("fail " + code + " " + error);
            }

            @Override
            public void onFinish() {
                calls.add("finish");
                done.countDown();
            }
        };
    }

    @Test
    public void getRequestParsesDataIntoTheCallbackType() throws Exception {
        reply = "{\"resultCode\":1,\"resultMsg\":\"ok\",\"data\":{\"version\":\"2.1\",\"info\":\"新版本\"}}";
        List<String> calls = new ArrayList<>();
        CountDownLatch done = new CountDownLatch(1);
        DcNet.with(app).doAsynRequest(RequestBean.builder().setMethod("GET")
                .setUrl("/appService/getLatestAppVersion").putParam("v", "1"), recorder(calls, done));
        await(done);
        assertEquals("[ok 2.1/新版本, finish]", calls.toString());
        String req = seen.get(0);
        // device=android has to appear both in the query, from the common params, and in the
        // header slot of the log line, from the common headers.
        assertTrue(req, req.startsWith("GET /appService/getLatestAppVersion?") && req.contains("v=1")
                && req.contains("device=android") && req.contains(" | device=android | "));
    }

    @Test
    public void failedResultCodeGoesToOnFailureWithServerMessage() throws Exception {
        // An HTTP 200 reply with resultCode 0 still goes to onFailure, with 0 as the code and
        // resultMsg as the error.
        reply = "{\"resultCode\":0,\"resultMsg\":\"手机号未注册\"}";
        List<String> calls = new ArrayList<>();
        CountDownLatch done = new CountDownLatch(1);
        DcNet.with(app).doAsynRequest(RequestBean.builder().setMethod("GET").setUrl("/login"), recorder(calls, done));
        await(done);
        assertEquals("[fail 0 手机号未注册, finish]", calls.toString());
    }

    @Test
    public void refusedConnectionGoesToOnFailure() throws Exception {
        // With nothing listening, the connection is refused; this is reported as UNKNOW_ERROR with
        // the network anomaly string, and onFinish still follows.
        server.stop(0); // nothing listens on the port any more
        List<String> calls = new ArrayList<>();
        CountDownLatch done = new CountDownLatch(1);
        DcNet.with(app).doAsynRequest(RequestBean.builder().setMethod("GET").setUrl("/x"), recorder(calls, done));
        await(done);
        assertEquals("[fail " + Constants.UNKNOW_ERROR + " " + app.getString(R.string.network_anomaly_tips) + ", finish]",
                calls.toString());
    }

    @Test
    public void listDataIsParsedAlsoFromAPage() throws Exception {
        // data here is a page object: pageData fills bean.data and total fills bean.page, so index
        // 1 is version b and the total is 5.
        reply = "{\"resultCode\":1,\"data\":{\"total\":5,\"pageIndex\":0,\"pageData\":[{\"version\":\"a\"},{\"version\":\"b\"}]}}";
        final List<Object> got = new ArrayList<>();
        final CountDownLatch done = new CountDownLatch(1);
        DcNet.with(app).doAsynRequest(RequestBean.builder().setMethod("GET").setUrl("/files"),
                new SimpleResponseCallback<List<Version>>() {
                    @Override
                    public void onSuccessful(String message, ResponseBean<List<Version>> bean) {
                        got.add(bean.data.get(1).version);
                        got.add(bean.page.total);
                    }

                    @Override
                    public void onFinish() {
                        done.countDown();
                    }
                });
        await(done);
        assertEquals("[b, 5]", got.toString());
    }

    @Test
    public void postSendsFormOrJsonBodyWithTheStoredToken() throws Exception {
        // The saved user's token tk1 must show up on later requests, both in the access-token
        // header and as an access_token form field.
        DcUser user = new DcUser();
        user.commonUser.token = "tk1";
        user.save(123456L);
        reply = "{\"resultCode\":1,\"data\":{}}";
        List<String> calls = new ArrayList<>();
        CountDownLatch first = new CountDownLatch(1), second = new CountDownLatch(1);
        // no method: POST with a form body
        DcNet.with(app).doAsynRequest(RequestBean.builder().setUrl("/form").putParam("a", "1"), recorder(calls, first));
        await(first);
        DcNet.with(app).doAsynRequest(RequestBean.builder().setMethod("POST").setUrl("/json")
                .putParamJson("{\"a\":1}"), recorder(calls, second));
        await(second);
        String form = seen.get(0), json = seen.get(1);
        // The form body holds the request's own param, the token and the common device param.
        assertTrue(form, form.startsWith("POST /form | device=android | token=tk1 | application/x-www-form-urlencoded | ")
                && form.contains("a=1") && form.contains("access_token=tk1") && form.contains("device=android"));
        // A body set with putParamJson is sent exactly as given, as application/json, with no
        // common params added to it.
        assertTrue(json, json.startsWith("POST /json | device=android | token=tk1 | application/json")
                && json.endsWith(" | {\"a\":1}"));
    }

    @Test
    public void finishedActivityGetsNoCallback() throws Exception {
        // The activity is finished before the request, which must still reach the server while no
        // callback, not even onFinish, may run.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.finish();
        reply = "{\"resultCode\":1,\"data\":{\"version\":\"1\"}}";
        final CountDownLatch idle = new CountDownLatch(1);
        // tasks share the configured builder's dispatcher: idle once the response was handled
        DCHttpManager.getInstance().getOkHttpClientBuilder().build().dispatcher().setIdleCallback(idle::countDown);
        List<String> calls = new ArrayList<>();
        DcNet.with(activity).doAsynRequest(RequestBean.builder().setMethod("GET").setUrl("/x"),
                recorder(calls, new CountDownLatch(1)));
        // The test waits on the dispatcher going idle instead of onFinish, since onFinish is
        // expected not to run.
        assertTrue(idle.await(10, TimeUnit.SECONDS));
        // Idling the main looper gives any posted callback its chance to run before the empty log
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, seen.size());
        assertEquals("[]", calls.toString());
    }

    @Test
    public void asyncResponseIsCachedAndStandsInAfterFailure() throws Exception {
        reply = "{\"resultCode\":1,\"data\":{\"version\":\"c\"}}";
        CountDownLatch first = new CountDownLatch(1);
        DcNet.with(app).doAsynRequest(RequestBean.builder().setMethod("GET").setUrl("/cached"), recorder(new ArrayList<String>(), first));
        await(first);
        // With the server gone, the request fails, and the failure's message carries the first
        // successful reply's text.
        server.stop(0);
        final List<String> msgs = new ArrayList<>();
        final CountDownLatch second = new CountDownLatch(1);
        DcNet.with(app).doAsynRequest(RequestBean.builder().setMethod("GET").setUrl("/cached"), new SimpleResponseCallback<Version>() {
            @Override public void onFailure(int c, String e, String message, ResponseBean<Version> bean) { msgs.add(message); }
            @Override public void onFinish() { second.countDown(); }
        });
        await(second);
        // The expected message is the exact JSON text of the earlier reply.
        assertEquals("[" + reply + "]", msgs.toString());
    }

    @Test
    public void errorReplyIsNotCached() throws Exception {
        String good = "{\"resultCode\":1,\"data\":{\"version\":\"c\"}}";
        reply = good;
        CountDownLatch first = new CountDownLatch(1), second = new CountDownLatch(1);
        DcNet.with(app).doAsynRequest(RequestBean.builder().setMethod("GET").setUrl("/kept"), recorder(new ArrayList<String>(), first));
        await(first);
        // HTTP 500 with resultCode 0 must not replace the good reply cached for the same URL.
        status = 500;
        reply = "{\"resultCode\":0,\"resultMsg\":\"服务器错误\"}";
        DcNet.with(app).doAsynRequest(RequestBean.builder().setMethod("GET").setUrl("/kept"), recorder(new ArrayList<String>(), second));
        await(second);
        server.stop(0);
        final List<String> msgs = new ArrayList<>();
        final CountDownLatch third = new CountDownLatch(1);
        DcNet.with(app).doAsynRequest(RequestBean.builder().setMethod("GET").setUrl("/kept"), new SimpleResponseCallback<Version>() {
            @Override public void onFailure(int c, String e, String message, ResponseBean<Version> bean) { msgs.add(message); }
            @Override public void onFinish() { third.countDown(); }
        });
        await(third);
        // The message after the server stops is the first, good reply, not the error body.
        assertEquals("[" + good + "]", msgs.toString());
    }

    @Test
    public void removedFragmentGetsNoCallback() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();
        // The RequestLife is taken while the fragment is attached, and the request is made only
        // after the fragment is removed.
        RequestLife life = DcNet.with(fragment);
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        reply = "{\"resultCode\":1,\"data\":{\"version\":\"1\"}}";
        final CountDownLatch idle = new CountDownLatch(1);
        DCHttpManager.getInstance().getOkHttpClientBuilder().build().dispatcher().setIdleCallback(idle::countDown);
        List<String> calls = new ArrayList<>();
        life.doAsynRequest(RequestBean.builder().setMethod("GET").setUrl("/x"), recorder(calls, new CountDownLatch(1)));
        assertTrue(idle.await(10, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
        // The server saw the request, yet the recorder logged nothing.
        assertEquals(1, seen.size());
        assertEquals("[]", calls.toString());
    }
}
