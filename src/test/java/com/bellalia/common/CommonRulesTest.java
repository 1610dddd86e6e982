/*
 * Robolectric checks of the common module's non-screen rules: start-up and environment choice, the
 * JSON layer, the synchronous HTTP client, the async task manager, the list adapter, the string,
 * time and field utilities, and the object and HTTP caches. setUp gives each test the Robolectric
 * Application and a fresh LocalServer, and tearDown stops that server. Tests whose requests must
 * reach the server call server.use() and set server.answer to build each reply. Tests that depend
 * on AppConfig's static state reset it with freshProcess first, so AppConfig starts with no models
 * and no current choice.
 */
package com.bellalia.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bellalia.common.adapter.CommonAdapter;
import com.bellalia.common.adapter.ViewHolder;
import com.bellalia.common.async.AsyncTaskManager;
import com.bellalia.common.async.OnDataListener;
import com.bellalia.common.diseasetag.bean.DiseaseTagTreeResponse;
import com.bellalia.common.http.BaseAction;
import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.http.HttpException;
import com.bellalia.common.http.RequestParams;
import com.bellalia.common.http.SyncHttpClient;
import com.bellalia.common.json.GJson;
import com.bellalia.common.json.JsonMananger;
import com.bellalia.common.media.entity.Result;
import com.bellalia.common.media.net.HttpManager;
import com.bellalia.common.ui.DeveloperActivity;
import com.bellalia.common.utils.CacheManager;
import com.bellalia.common.utils.ObjectUtils;
import com.bellalia.common.utils.StringUtils;
import com.bellalia.common.utils.TimeUtils;
import com.bellalia.net.Constants;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Start-up, JSON, HTTP, async, adapter and util rules that common's screens and callers rest on. */
@RunWith(RobolectricTestRunner.class)
public class CommonRulesTest {
    private LocalServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new LocalServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Writes a static field by reflection, private ones included, because setAccessible lifts the
     * access check; a wrong name throws NoSuchFieldException and fails the test.
     */
    private static void setStatic(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** AppConfig as before the app's first start in this process. */
    private static void freshProcess() throws Exception {
        // With the model list empty and no current model, the next init or lookup starts over as
        // on a first start in a new process.
        AppConfig.ipModels.clear();
        setStatic(AppConfig.class, "curIpModel", null);
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE; the checks below use the same string as file name and key.
     */
    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, 0);
    }

    @Test
    public void appStartPicksProductionSavesItAndSetsUpNetworkCacheAndImages() throws Exception {
        freshProcess();
        // With no model in memory and nothing saved in this test, start-up is expected to choose
        // production, save that choice as JSON, set Constants.IP and initialise the image loader
        // and the object cache.
        new CommonAppLike().onVirtualCreate(app);
        assertSame(app, BellaLiaApplication.getUniqueInstance());
        assertTrue(AppConfig.isProEnv());
        assertEquals("https://api.service.example", Constants.IP);
        assertTrue(prefs(AppConfig.SP_IPCONFIG).getString(AppConfig.SP_IPCONFIG, "").contains("\"env\":\"www\""));
        assertTrue(ImageLoader.getInstance().isInited());
        // the object cache lives in the app's cache folder
        assertTrue(CacheManager.writeObject(new ArrayList<>(Arrays.asList("a")), "start"));
        assertEquals(Collections.singletonList("a"), CacheManager.readObject("start"));
        assertTrue(new java.io.File(app.getCacheDir(), "object_cache").isDirectory());
    }

    /** The upgrade prompts send the user to the download page over HTTPS. */
    @Test
    public void upgradeOpensTheDownloadPageOverHttps() {
        // The current and the older UI helpers both have to give an HTTPS link.
        assertTrue(com.bellalia.common.toolbox.CommonUiTools.getDownLoadUrl(app).startsWith("https://"));
        assertTrue(com.bellalia.common.toolbox.CommonUiToolsOld.getDownLoadUrl(app).startsWith("https://"));
    }

    @Test
    public void savedEnvironmentWinsThenLegacyUrlThenDefault() throws Exception {
        // a legacy address equal to a built-in url selects the first entry with it, once
        freshProcess();
        // The legacy key holds a bare url; init must map it to the first built-in model with that
        // url and then remove the key, so the mapping happens only once.
        prefs(AppConfig.SHAREDPREFERENCES_NAME).edit().putString(AppConfig.SHAREDPREFERENCES_NAME, "http://testapi.service.example").commit();
        AppConfig.init();
        assertEquals("测试环境抓包", AppConfig.getCurIp().title);
        assertFalse(prefs(AppConfig.SHAREDPREFERENCES_NAME).contains(AppConfig.SHAREDPREFERENCES_NAME));
        // the next start reads the saved JSON
        freshProcess();
        AppConfig.init();
        assertEquals("测试环境抓包", AppConfig.getCurIp().title);
        assertFalse(AppConfig.isProEnv());
        // an unknown env falls back to production; "test" finds its first entry
        assertEquals("www", AppConfig.getIpModeByEnv("nope").env);
        assertEquals("测试环境抓包", AppConfig.getIpModeByEnv("test").title);
    }

    @Test
    public void jsonLayerReadsServerShapesAndGivesNullForBadBodies() {
        DiseaseTagTreeResponse r = JsonMananger.jsonToBean("{\"resultCode\":1,\"data\":[{\"id\":\"3\",\"leaf\":true}]}", DiseaseTagTreeResponse.class);
        assertTrue(r.isSuccess()); // a numeric code counts as "1"
        assertTrue(r.data.get(0).leaf);
        // A round trip through beanToJson and GJson.parseObject shows that both JSON layers agree
        // on the field names.
        assertEquals("3", GJson.parseObject(JsonMananger.beanToJson(r), DiseaseTagTreeResponse.class).data.get(0).id);
        assertEquals(2, JsonMananger.jsonToList("[{\"id\":\"a\"},{\"id\":\"b\"}]", DiseaseTagTreeResponse.DiseaseTag.class).size());
        // Non-JSON bodies such as an HTML error page, and the empty string, yield null rather than
        // an exception, so callers must check for null.
        assertNull(JsonMananger.jsonToBean("<html>502</html>", BaseResponse.class));
        assertNull(JsonMananger.jsonToBean("", BaseResponse.class));
        assertNull(GJson.parseObject("<html>502</html>", BaseResponse.class));
    }

    /**
     * Runs the call on a new thread and waits up to 15 seconds, so the blocking request does not
     * run on the thread Robolectric treats as main. An exception is carried back through the same
     * reference and rethrown. If the thread has not finished by then, the reference is still null
     * and null is returned.
     */
    private static <T> T offMain(java.util.concurrent.Callable<T> call) throws Exception {
        AtomicReference<Object> out = new AtomicReference<>();
        Thread t = new Thread(() -> {
            try {
                out.set(call.call());
            } catch (Exception e) {
                out.set(e);
            }
        });
        t.start();
        t.join(15000);
        if (out.get() instanceof Exception) throw (Exception) out.get();
        @SuppressWarnings("unchecked") T v = (T) out.get();
        return v;
    }

    @Test
    public void syncClientPostsFormToTheEnvironmentAndReportsFailures() throws Exception {
        // After use(), BaseAction.getCommonURL points at the local server, as the request recorded
        // below shows.
        server.use();
        server.answer = req -> "{\"resultCode\":\"1\"}";
        final SyncHttpClient client = SyncHttpClient.getInstance(app);
        final RequestParams params = new RequestParams();
        params.put("a", "1");
        params.put("b", (String) null);
        params.put("c", 2);
        assertEquals("{\"resultCode\":\"1\"}", offMain(() -> client.post(app, BaseAction.getCommonURL("api/save"), params)));
        // Each seen entry starts with the method and path, then " | ", followed by the form body.
        // The client adds device=android itself and leaves out b, whose value is null, while the
        // int 2 is sent as c=2.
        String req = server.seen.get(0);
        assertTrue(req, req.startsWith("POST /api/save | ") && req.contains("a=1") && req.contains("c=2")
                && req.contains("device=android") && !req.contains("b="));

        try {
            // An empty url must fail with HttpException instead of returning a reply string.
            client.get(app, "", params);
            fail();
        } catch (HttpException expected) {
        }
        // no server: the reply is a failed result, which callers read as such
        server.stop();
        // With the server gone, get still returns a string; that string parses as a BaseResponse
        // that is not a success.
        String down = offMain(() -> client.get(app, BaseAction.getCommonURL("api/other"), params));
        assertFalse(down, JsonMananger.jsonToBean(down, BaseResponse.class).isSuccess());
    }

    @Test
    public void asyncTasksWorkOffMainAndReportOnMainWithTheirStateCodes() throws Exception {
        // Clearing the singleton makes getInstance build a manager bound to this test's
        // Application.
        setStatic(AsyncTaskManager.class, "instance", null);
        final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
        // Records each callback with its code and adds " main" when it runs on the main looper,
        // which shows which thread ran which step.
        OnDataListener<Object> l = new OnDataListener<Object>() {
            public Object doInBackground(int code) throws HttpException {
                calls.add("work " + code + (Looper.myLooper() == Looper.getMainLooper() ? " main" : ""));
                // Code 2 fails with the HTTP exception and code 4 with a runtime exception; the
                // expected failure entries below show how each maps to its own state code.
                if (code == 2) throw new HttpException("down");
                if (code == 4) throw new IllegalStateException("bug");
                return "r" + code;
            }

            public boolean onIntercept(int code, Object result) {
                // Intercepting code 3 should keep its result away from onSuccess.
                return code == 3;
            }

            public void onSuccess(int code, Object result) {
                calls.add("ok " + code + " " + result + (Looper.myLooper() == Looper.getMainLooper() ? " main" : ""));
            }

            public void onFailure(int code, int state, Object result) {
                calls.add("fail " + code + " " + state);
            }
        };
        AsyncTaskManager m = AsyncTaskManager.getInstance(app);
        for (int code = 1; code <= 4; code++) m.request(code, false, l);
        // Seven entries are expected: four work entries, ok for 1, and fail for 2 and 4, with no
        // success entry for the intercepted code 3. The work entries carry no " main" suffix,
        // while onSuccess does.
        LocalServer.until(() -> calls.size() == 7);
        assertTrue(calls.toString(), calls.containsAll(Arrays.asList("work 1", "work 2", "work 3", "work 4",
                "ok 1 r1 main", "fail 2 " + AsyncTaskManager.HTTP_ERROR_CODE, "fail 4 " + AsyncTaskManager.REQUEST_ERROR_CODE)));
        // Sleeping and then draining the main looper lets any late post run, so a stray onSuccess
        // for code 3 would push the size past 7.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("an intercepted result reached onSuccess: " + calls, 7, calls.size());

        // no network: the work is not started
        calls.clear();
        // Without an active network, request 5 must report HTTP_NULL_CODE without calling
        // doInBackground, so only the failure entry appears.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        m.request(5, l);
        LocalServer.until(() -> calls.size() == 1);
        assertEquals("[fail 5 " + AsyncTaskManager.HTTP_NULL_CODE + "]", calls.toString());
    }

    @Test
    public void commonAdapterReusesRowsAndAppends() {
        CommonAdapter<String> adapter = new CommonAdapter<String>(app, new ArrayList<>(Arrays.asList("甲")), R.layout.disease_lib_item_disease) {
            @Override
            public void bind(ViewHolder holder, String data) {
                holder.setText(R.id.tv_disease_name, data);
            }
        };
        // addData appends, so the adapter holds 甲 then 乙.
        adapter.addData(Arrays.asList("乙"));
        FrameLayout parent = new FrameLayout(app);
        View row = adapter.getView(0, null, parent);
        assertEquals("甲", ((TextView) row.findViewById(R.id.tv_disease_name)).getText().toString());
        // Passing the row back as convertView must return the same view, now rebound with item 1's
        // text.
        assertSame(row, adapter.getView(1, row, parent));
        assertEquals("乙", ((TextView) row.findViewById(R.id.tv_disease_name)).getText().toString());
        assertEquals(2, adapter.getCount());
    }

    @Test
    public void stringRules() {
        // 13800138000 passes, but the same digits with a 12 prefix fail, and so does a ten-digit
        // number.
        assertTrue(StringUtils.isPhoneNumber("13800138000"));
        assertFalse(StringUtils.isPhoneNumber("12800138000"));
        assertFalse(StringUtils.isPhoneNumber("1380013800"));
        // Six letters and digits pass, while an inner space or a length of five fail.
        assertTrue(StringUtils.isPassWord("abc123"));
        assertFalse(StringUtils.isPassWord("abc 12"));
        assertFalse(StringUtils.isPassWord("abc12"));
        // Each Chinese character counts as 2 and an ASCII letter as 1, so 张三a is 2 + 2 + 1 = 5.
        assertEquals(5, StringUtils.getStrlength("张三a"));
        // A single letter fails, two Chinese characters pass, and a trailing digit fails.
        assertFalse(StringUtils.isUserName("a"));
        assertTrue(StringUtils.isUserName("张三"));
        assertFalse(StringUtils.isUserName("张三3"));
        // ASCII and full-width commas both separate; the numbers keep their given order, and 7
        // maps to Sunday, so 7, 1 and 6 give Sunday, Monday and Saturday.
        assertEquals("周日、周一、周六", StringUtils.getWeekString("7,1，6"));
        // The amount is shown with two decimals, and a non-number gives 0.00.
        assertEquals("12.50", StringUtils.getDecimalFormatMoney("12.5"));
        assertEquals("0.00", StringUtils.getDecimalFormatMoney("abc"));
        // Everything from the question mark on, the thumbnail parameters here, is removed.
        assertEquals("http://x/a.png", StringUtils.thumbnailUrl2originalUrl("http://x/a.png?imageView2/1/w/200"));
        assertEquals("<a&b>", StringUtils.replaceSpecialChar("&lt;a&amp;b&gt;"));
        Calendar birth = Calendar.getInstance();
        // Birth is 2020-03-31 12:00. On 2021-03-30 at the same time, one day short of a year, the
        // result is 11 months; on 2021-03-31 it is 1 year. With the arguments swapped, so that
        // "now" is before birth, the result is null.
        birth.set(2020, Calendar.MARCH, 31, 12, 0);
        Calendar now = (Calendar) birth.clone();
        now.set(2021, Calendar.MARCH, 30);
        assertEquals("11个月", StringUtils.getAgeStr(birth.getTimeInMillis(), now.getTimeInMillis()));
        now.set(2021, Calendar.MARCH, 31);
        assertEquals("1岁", StringUtils.getAgeStr(birth.getTimeInMillis(), now.getTimeInMillis()));
        assertNull(StringUtils.getAgeStr(now.getTimeInMillis(), birth.getTimeInMillis()));
    }

    @Test
    public void fieldValueOfAnUnknownNameIsNull() {
        // ChildItem has a name field but no title field; an unknown name gives null instead of
        // throwing.
        assertNull(ObjectUtils.getFieldValue(new DeveloperActivity.ChildItem("a", null), "title"));
        assertEquals("a", ObjectUtils.getFieldValue(new DeveloperActivity.ChildItem("a", null), "name"));
    }

    @Test
    public void timeRules() {
        long now = System.currentTimeMillis();
        // The extra second on each offset keeps the value just past the boundary, so whole units
        // round to the expected 5 minutes, 3 hours and 2 days. Anything under a minute shows 刚刚.
        assertEquals("刚刚", TimeUtils.getMsgTimeStr(now - 30_000));
        assertEquals("5分钟前", TimeUtils.getMsgTimeStr(now - 5 * 60_000 - 1000));
        assertEquals("3小时前", TimeUtils.mutual_wechat_comment_str(now - 3 * 3_600_000L - 1000));
        assertEquals("2天前", TimeUtils.mutual_wechat_comment_str(now - 2 * 86_400_000L - 1000));
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        yesterday.set(Calendar.HOUR_OF_DAY, 8);
        yesterday.set(Calendar.MINUTE, 5);
        // Yesterday at 08:05 shows with its clock time in the message format, but as the bare day
        // word in the chat-group format.
        assertEquals("昨天 08:05", TimeUtils.getMsgTimeStr(yesterday.getTimeInMillis()));
        assertEquals("昨天", TimeUtils.getChatGroupTimeStr(yesterday.getTimeInMillis()));
        // 93,600,000 ms is 26 hours, shown as 1 day 2 hours, and the 1000 added to both ends
        // cancels out. An end before the start gives 0 minutes.
        assertEquals("1天2小时", TimeUtils.getTimeInterval(93_600_000L + 1000, 1000));
        assertEquals("0分钟", TimeUtils.getTimeInterval(0, 5000));
        // day is local midnight of 2021-03-05. A full timestamp at 01:00 that day is 3,600,000 ms
        // later, an unparsable string gives 0, and getTimeStampNoClock accepts either a
        // millisecond string or a date-time string.
        long day = TimeUtils.s_str_2_long("2021-03-05");
        assertEquals(day, TimeUtils.getTimeStamp("2021-03-05"));
        assertEquals(day + 3_600_000L, TimeUtils.getTimeStamp("2021-03-05 01:00:00"));
        assertEquals(0, TimeUtils.s_str_2_long("bad"));
        assertEquals("2021-03-05", TimeUtils.getTimeStampNoClock(String.valueOf(day)));
        assertEquals("2021-03-05", TimeUtils.getTimeStampNoClock("2021-03-05 01:00"));
    }

    @Test
    public void cacheKeepsSerializableObjectsPerKeyAndRefusesOthers() {
        // The cache folder is set here so that the check does not depend on start-up having run.
        CacheManager.setSysCachePath(app.getCacheDir().getPath());
        // Two urls with thirty parameters that differ only in the last value must be kept as
        // separate entries.
        StringBuilder longKey = new StringBuilder("http://x/api?");
        for (int i = 0; i < 30; i++) longKey.append("p").append(i).append("=1&");
        String other = longKey.toString().replace("p29=1", "p29=2");
        assertTrue(CacheManager.writeObject("one", longKey.toString()));
        assertTrue(CacheManager.writeObject("two", other));
        assertEquals("one", CacheManager.readObject(longKey.toString()));
        // An object that is not Serializable is refused, and writeObject returns false.
        assertFalse(CacheManager.writeObject(new Object(), "k"));
        // Clearing one key leaves the other entry in place, and reading a cleared key gives null.
        CacheManager.clearCache(other);
        assertNull(CacheManager.readObject(other));
    }

    @Test
    public void refreshMarkedAnswerIsReadBackFromTheCacheOffline() throws Exception {
        server.use();
        server.answer = req -> "{\"resultCode\":1,\"resultMsg\":\"plan\"}";
        CacheManager.setSysCachePath(app.getCacheDir().getPath());
        final List<String> got = Collections.synchronizedList(new ArrayList<String>());
        HttpManager.OnHttpListener<Result> l = new HttpManager.OnHttpListener<Result>() {
            public void onSuccess(Result r) {
                got.add(r == null ? "null" : r.resultMsg);
            }

            public void onSuccess(ArrayList<Result> r) {
            }

            public void onFailure(Exception e, String msg, int state) {
                got.add("fail " + state);
            }
        };
        // haveRefresh marks the answer for caching, and beginhttp is passed with its own name as
        // the value.
        HashMap<String, String> map = new HashMap<>();
        map.put(HttpManager.haveRefresh, "1");
        map.put(HttpManager.beginhttp, HttpManager.beginhttp);
        new HttpManager<Result>().post(app, server.url() + "/api/plan", Result.class, map, l, false, 1);
        LocalServer.until(() -> got.size() == 1);

        // Now there is no active network, and the same map is sent again with beginhttp set.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        map.put(HttpManager.beginhttp, HttpManager.beginhttp);
        new HttpManager<Result>().post(app, server.url() + "/api/plan", Result.class, map, l, false, 1);
        // The check runs right after the second post without waiting, so the answer cached by the
        // first call must be delivered during post itself.
        assertEquals("[plan, plan]", got.toString());
    }
}
