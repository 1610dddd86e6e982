package com.bellalia.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bellalia.common.AppConfig;
import com.bellalia.common.FileStore;
import com.bellalia.common.InFlight;
import com.bellalia.common.IpModel;
import com.bellalia.common.media.config.UserInfo;
import com.bellalia.edc.entity.LoginRegisterResult;
import com.bellalia.edc.entity.User;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.mdt.util.SpUtils;
import com.bellalia.community.activity.ArticleDetailActivity;
import com.bellalia.community.activity.BannerDetailActivity;
import com.bellalia.community.activity.MyCommentActivity;
import com.bellalia.community.activity.PhotoViewerActivity;
import com.bellalia.community.activity.SlidingAroundableActivity;
import com.bellalia.community.activity.WebActivity;
import com.bellalia.community.activity.MyCollectActivity;
import com.bellalia.community.activity.MyFansAndAttenionActivity;
import com.bellalia.community.activity.PersonalHomepageActivity;
import com.bellalia.community.activity.PublishActivity;
import com.bellalia.community.activity.ReplyListActivity;
import com.bellalia.community.activity.ReportActivity;
import com.bellalia.community.activity.SendCommentActivity;
import com.bellalia.community.activity.TopicSearchActivity;
import com.bellalia.community.contract.MyCommentContract;
import com.bellalia.community.data.impl.CmmHomeRepertory;
import com.bellalia.community.data.impl.ProgramRepertory;
import com.bellalia.community.data.impl.local.CmmHomeLocalImpl;
import com.bellalia.community.data.impl.remote.CmmHomeRemoteImpl;
import com.bellalia.community.data.impl.remote.MyCommentRemoteImpl;
import com.bellalia.community.fragments.CommunityHomeFragment;
import com.bellalia.community.fragments.ProgramFragment;
import com.bellalia.community.model.results.CommunityHomeResult;
import com.bellalia.community.model.results.MyCommentResult;
import com.bellalia.community.presenters.MyCommentPresenter;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * The community jobs through their screens, presenters and data sources, against a local server
 * that AppConfig points the app at.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest {
    /**
     * A success answer with no data; as the default fallback, it makes any route with no reply of
     * its own succeed.
     */
    private static final String OK = "{\"resultCode\":\"1\",\"resultMsg\":\"ok\"}";
    /**
     * A failure answer: resultCode 0 and no data field.
     */
    private static final String ERROR = "{\"resultCode\":\"0\",\"resultMsg\":\"bad\"}";
    /**
     * A page of two topics, t1 and t2, both by user 7; the tests that wait for two rows or two
     * topics rely on this size.
     */
    private static final String TOPICS = "{\"resultCode\":\"1\",\"data\":{\"total\":2,\"pageData\":["
            + "{\"topicId\":\"t1\",\"title\":\"A\",\"userId\":\"7\",\"userName\":\"Ann\",\"userType\":\"1\",\"createTime\":1000,\"like\":\"0\",\"collect\":\"0\"},"
            + "{\"topicId\":\"t2\",\"title\":\"B\",\"userId\":\"7\",\"userName\":\"Ann\",\"userType\":\"1\",\"createTime\":1000,\"like\":\"0\",\"collect\":\"0\"}]}}";

    private HttpServer server;
    /**
     * The keys are path suffixes. The handler keeps the last entry in insertion order whose key
     * ends the path, and put on a key that already exists replaces its answer for later requests
     * while keeping its place.
     */
    private final Map<String, String> replies = Collections.synchronizedMap(new LinkedHashMap<String, String>());
    /**
     * volatile, because the handler reads it on server threads while the test thread may set it.
     */
    private volatile String fallback = OK;
    /**
     * The server threads append to this list; every loop over it takes its lock, as a synchronized
     * list requires for iteration.
     */
    private final List<String> seen = Collections.synchronizedList(new ArrayList<String>());
    /**
     * The server's executor. It counts the exchanges being answered, so tearDown and tests can
     * wait until the answers are back and handled.
     */
    private final InFlight inFlight = new InFlight();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Port 0 binds a free port; the actual port is read later from getAddress.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", ex -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = ex.getRequestBody()) {
                byte[] buf = new byte[1024];
                // The body is copied until read gives 0 or -1, so a request with no body logs an
                // empty string.
                for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
            }
            String path = ex.getRequestURI().getPath();
            String query = ex.getRequestURI().getRawQuery();
            // Example: GET /community/topic/list?columnId=c1 with an empty body is logged as
            // "/community/topic/list ?columnId=c1&&". Every value then ends in '&', so a check
            // such as contains("columnId=c1&") cannot match a longer value like c10.
            seen.add(path + " ?" + URLDecoder.decode((query == null ? "" : query) + "&" + body.toString("UTF-8"), "UTF-8") + "&");
            // The fallback is read once per request, so a test that changes it affects only later
            // requests.
            String reply = fallback;
            // The lock is needed to iterate the synchronized map. Later matching keys override
            // earlier ones, so a general key put after a more specific one wins.
            synchronized (replies) {
                for (Map.Entry<String, String> e : replies.entrySet()) {
                    if (path.endsWith(e.getKey())) reply = e.getValue();
                }
            }
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        });
        // The executor is set before start; InFlight runs each exchange inside execute and counts
        // it while it runs.
        server.setExecutor(inFlight);
        server.start();
        // The app's own environment switch; MyApplication re-points the community base on it.
        IpModel local = new IpModel("local", "debug", "127.0.0.1", false, ".test.file.storage.example")
                .setDebugIp("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // The debug address carries the port the server was bound to, so this switch can only
        // follow the server's creation.
        AppConfig.changeIp(app, local);
        // A signed-in doctor (user 42), kept as LoginActivity keeps it.
        Field f = UserInfo.class.getDeclaredField("instance");
        // The singleton field is cleared through reflection, so no UserInfo kept from an earlier
        // test carries into this one.
        f.setAccessible(true);
        f.set(null, null);
        LoginRegisterResult login = new LoginRegisterResult();
        // The checks below expect userId=42, toUserId=42 or followUserId=42 to come from this
        // login.
        login.userId = "42";
        login.user = new User();
        login.user.userType = 3;
        SpUtils.saveUser("tok", login);
        ImSdk.getInstance().initUser("tok", "42", null, null, null);
        // This static flag outlives a single test, so it is reset to make each test's first column
        // load go to the server.
        CmmHomeRepertory.isCacheOutOfTime = true;
    }

    @After
    public void tearDown() {
        inFlight.settle(); // the answers in flight come back and are handled in this test
        // stop(0) closes at once without waiting for exchanges; the settle above is what lets them
        // finish first.
        server.stop(0);
    }

    /**
     * Each round idles the main looper before it checks, so results posted from the HTTP threads
     * are counted; the rounds are 20 ms apart for up to 10 s, and a last idle and check turns a
     * timeout into a failed assertion.
     */
    private static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.call());
    }

    /** The request to a path ending in key, or null. */
    private String request(String key) {
        // The lock is held while iterating. Only the path part before the first space is matched,
        // so query text never counts, and the earliest matching request wins.
        synchronized (seen) {
            for (String s : seen) {
                if (s.split(" ")[0].endsWith(key)) return s;
            }
        }
        return null;
    }

    /**
     * Extras come as name-value pairs, and a trailing name with no value is skipped. An Integer
     * goes in as an int extra, and a Serializable value that is not a String goes in as
     * Serializable. Anything else is cast to String, so a value of another type throws
     * ClassCastException.
     */
    private <T extends Activity> T open(Class<T> cls, Object... extras) {
        Intent intent = new Intent(app, cls);
        for (int i = 0; i + 1 < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
            else if (extras[i + 1] instanceof java.io.Serializable && !(extras[i + 1] instanceof String))
                intent.putExtra((String) extras[i], (java.io.Serializable) extras[i + 1]);
            else intent.putExtra((String) extras[i], (String) extras[i + 1]);
        }
        // setup runs create through resume, so a screen's first requests may already be sent when
        // open returns.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static int rows(ListView list) {
        // The adapter's count includes header and footer views, so they are subtracted, and a list
        // with no adapter counts as 0. Example: 2 topics with 1 header and 1 footer give 4 - 1 - 1
        // = 2.
        return list.getAdapter() == null ? 0
                : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static ListView listOf(View pullToRefresh) {
        // The pull-to-refresh widget wraps the ListView that holds the rows.
        return ((com.handmark.pulltorefresh.library.PullToRefreshListView) pullToRefresh).getRefreshableView();
    }

    private com.bellalia.community.Test host() {
        // A fresh host activity for fragments; its community_content view is the container they
        // are added to.
        return Robolectric.buildActivity(com.bellalia.community.Test.class).setup().get();
    }

    /** Every community screen declared in the manifest opens with the views its code looks up. */
    @Test
    public void screensOpen() throws Exception {
        // article detail, replies, my collections, fans and the personal homepage open in their own tests
        assertNotNull(open(com.bellalia.community.Test.class).findViewById(R.id.community_title_bar));
        assertNotNull(open(SlidingAroundableActivity.class).findViewById(R.id.community_content));
        // Each screen gets the extras its code reads on create, and the web and photo screens get
        // an address that needs no server.
        assertNotNull(open(BannerDetailActivity.class, "h5Url", "about:blank").findViewById(android.R.id.content));
        assertNotNull(open(PhotoViewerActivity.class, PhotoViewerActivity.INTENT_EXTRA_IMAGE_URL, "about:blank")
                .findViewById(R.id.photo_view));
        assertNotNull(open(PublishActivity.class, "columnId", "c2").findViewById(R.id.edit_title));
        assertNotNull(open(ReportActivity.class, "userName", "Ann", "topicTitle", "Hello", "topicId", "t1", "userId", "7")
                .findViewById(R.id.report_type_group));
        assertNotNull(open(SendCommentActivity.class, "from", "Reply", "topicId", "t1", "replyId", "r1",
                "toReplyId", "r1", "toUserId", "8", "userName", "Bob").findViewById(R.id.edit_content));
        // TopicSearchActivity gets the column as a Serializable extra, which open passes as such.
        CommunityHomeResult.Data column = new CommunityHomeResult.Data();
        column.setId("c2");
        column.setName("高血压");
        assertNotNull(open(TopicSearchActivity.class, "searchColum", column).findViewById(R.id.et_search_input));
        assertNotNull(open(WebActivity.class, "url", "about:blank").findViewById(R.id.webview));
        // the comment lists read a page of comments on topics
        fallback = "{\"resultCode\":\"1\",\"data\":{\"total\":1,\"pageData\":[{\"id\":\"m1\",\"type\":0,\"replyId\":\"r1\","
                + "\"topicId\":\"t1\",\"content\":\"mine\",\"replyTime\":1000,\"userInfo\":{\"id\":\"8\",\"name\":\"Bob\"},"
                + "\"topicUserInfo\":{\"id\":\"7\",\"name\":\"Ann\"},\"topicInfo\":{\"content\":{\"title\":\"Hello\"}}}]}}";
        assertNotNull(open(MyCommentActivity.class).findViewById(1)); // the pager SlidingAroundableActivity builds
        Thread.sleep(300); // let the screens' first requests come back before the server stops
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void columnsLoadedWithinTheHourComeFromTheCache() throws Exception {
        replies.put("community/column/getColumnsForMobile", "{\"resultCode\":\"1\",\"data\":["
                + "{\"id\":\"c1\",\"name\":\"推荐\",\"sign\":0},{\"id\":\"c2\",\"name\":\"高血压\",\"sign\":1}]}");
        replies.put("community/topic/list", TOPICS);
        // Columns: a second load within the hour comes from the cache, with no new request.
        final List<List<CommunityHomeResult.Data>> columns = new ArrayList<>();
        // The callback adds each delivered list, so the size of columns counts the deliveries.
        // Both loads use new repository objects, so the cache they share lies outside these
        // instances.
        new CmmHomeRepertory(new CmmHomeLocalImpl(), new CmmHomeRemoteImpl()).getProgramData(columns::add);
        await(() -> columns.size() == 1);
        new CmmHomeRepertory(new CmmHomeLocalImpl(), new CmmHomeRemoteImpl()).getProgramData(columns::add);
        await(() -> columns.size() == 2);
        // The second delivery holds the reply's two columns, c1 and c2.
        assertEquals(2, columns.get(1).size());
        // A single logged request shows that the second delivery came from the cache, not from the
        // server.
        assertEquals(1, count("getColumnsForMobile"));
    }

    private int count(String key) {
        int n = 0;
        synchronized (seen) {
            // Counts every request whose path ends in key, matching the same way request does.
            for (String s : seen) if (s.split(" ")[0].endsWith(key)) n++;
        }
        return n;
    }

    @Test
    public void communityHomeShowsColumnsThenBannersAndTopics() throws Exception {
        replies.put("community/column/getColumnsForMobile", "{\"resultCode\":\"1\",\"data\":["
                + "{\"id\":\"c1\",\"name\":\"推荐\",\"sign\":0},{\"id\":\"c2\",\"name\":\"高血压\",\"sign\":1}]}");
        replies.put("community/banner/queryList", "{\"resultCode\":\"1\",\"data\":[{\"id\":\"b1\",\"title\":\"Ban\"}]}");
        replies.put("community/topic/topList", "{\"resultCode\":\"1\",\"data\":[{\"id\":\"p1\",\"title\":\"Top\",\"topType\":1}]}");
        replies.put("community/topic/list", TOPICS);

        com.bellalia.community.Test host = host();
        CommunityHomeFragment home = new CommunityHomeFragment();
        // commitNow attaches the fragment synchronously, so its view exists on the next line.
        host.getSupportFragmentManager().beginTransaction().add(R.id.community_content, home).commitNow();
        final ViewPager pager = home.getView().findViewById(R.id.page_view);
        // Two pages, one for each column in the reply.
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);

        CommunityHomeResult.Data column = new CommunityHomeResult.Data();
        column.setId("c1");
        column.setName("推荐");
        final ProgramFragment program = new ProgramFragment();
        program.setData(column);
        com.bellalia.community.Test programHost = host();
        programHost.getSupportFragmentManager().beginTransaction().add(R.id.community_content, program).commitNow();
        // The program fragment's topics are the two from TOPICS.
        await(() -> program.getShowTopcData() != null && program.getShowTopcData().size() == 2);
        assertNotNull(request("community/banner/queryList"));
        // The trailing '&' in the log makes this an exact match on columnId=c1.
        assertTrue(request("community/topic/list").contains("columnId=c1&"));
        assertTrue(request("community/topic/topList").contains("columnId=c1&"));
        // the banners turn their pages on a timer while their screens are up: once the answers are in,
        // the screens are taken down, so that no turn lands in a later test
        inFlight.settle();
        host.getSupportFragmentManager().beginTransaction().remove(home).commitNow();
        programHost.getSupportFragmentManager().beginTransaction().remove(program).commitNow();
    }

    @Test
    public void failedTopicPageShowsTheCachedTopics() throws Exception {
        for (String answer : new String[] {TOPICS, ERROR}) { // a failure answer carries no data
            // The first pass stores a successful page of two topics. On the second pass, the
            // failure answer must still leave two topics, which can only come from what the first
            // pass kept. Each pass uses a fresh fragment and host.
            replies.put("community/topic/list", answer);
            CommunityHomeResult.Data column = new CommunityHomeResult.Data();
            column.setId("c2");
            column.setName("高血压");
            final ProgramFragment program = new ProgramFragment();
            program.setData(column);
            host().getSupportFragmentManager().beginTransaction().add(R.id.community_content, program).commitNow();
            await(() -> program.getShowTopcData() != null && program.getShowTopcData().size() == 2);
        }
    }

    @Test
    public void articleDetailShowsTopicAndComments() throws Exception {
        replies.put("community/topic/getTopicDetail", "{\"resultCode\":\"1\",\"data\":{\"id\":\"t1\",\"title\":\"Hello\","
                + "\"createUserId\":\"7\",\"createUserName\":\"Ann\",\"userType\":1,\"columnId\":\"c2\",\"columnName\":\"高血压\",\"createTime\":1000}}");
        replies.put("community/reply/getReplyList", "{\"resultCode\":\"1\",\"data\":{\"total\":2,\"pageData\":["
                + "{\"id\":\"r1\",\"topicId\":\"t1\",\"userId\":\"8\",\"userName\":\"Bob\",\"userType\":1,\"content\":\"hi\",\"createTime\":1000,\"total\":2,\"replys\":[]},"
                + "{\"id\":\"r2\",\"topicId\":\"t1\",\"userId\":\"9\",\"userName\":\"Cy\",\"userType\":1,\"content\":\"yo\",\"createTime\":1000,\"total\":2,\"replys\":[]}]}}");
        final ArticleDetailActivity a = open(ArticleDetailActivity.class, "topicId", "t1");
        final ListView comments = a.findViewById(R.id.comment_list);
        // The reply holds two comments, r1 and r2, which become two data rows once headers and
        // footers are left out.
        await(() -> rows(comments) == 2);
        assertEquals("Ann", ((TextView) a.findViewById(R.id.name_txt)).getText().toString());
        // The header's count agrees with the two comments in the reply.
        assertEquals("全部评论（2）", ((TextView) a.findViewById(R.id.comment_count)).getText().toString());
        assertTrue(request("community/topic/getTopicDetail").contains("id=t1&"));
    }

    @Test
    public void articleWhoseCommentPageHasNoListShowsNoComments() throws Exception {
        replies.put("community/topic/getTopicDetail", "{\"resultCode\":\"1\",\"data\":{\"id\":\"t1\",\"title\":\"Hello\","
                + "\"createUserId\":\"7\",\"createUserName\":\"Ann\",\"userType\":1,\"createTime\":1000}}");
        // A comment page with total 0 and no pageData list at all; the screen must show its empty
        // layout rather than rows.
        replies.put("community/reply/getReplyList", "{\"resultCode\":\"1\",\"data\":{\"total\":0}}");
        final ArticleDetailActivity a = open(ArticleDetailActivity.class, "topicId", "t1");
        await(() -> a.findViewById(R.id.comment_empty_lay).getVisibility() == View.VISIBLE);
    }

    @Test
    public void sendCommentPostsItToTheTopic() throws Exception {
        final SendCommentActivity a = open(SendCommentActivity.class, "from", "Comment", "topicId", "t1");
        ((EditText) a.findViewById(R.id.edit_content)).setText("nice");
        // btn_right sends the comment. The screen finishes on success, and await waits for that
        // before the logged form is checked.
        a.findViewById(R.id.btn_right).performClick();
        await(a::isFinishing);
        String sent = request("community/reply/replyTopic");
        // The sent form is printed as the message if any check fails; userId=42 comes from the
        // login in setUp.
        assertTrue(sent, sent.contains("content=nice&") && sent.contains("topicId=t1&") && sent.contains("userId=42&"));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    private void replyR1WithOneCommentAPage() {
        // Sets both routes the reply screen reads: the reply r1 itself, and a page that holds one
        // comment on it. Because that route always gives the same single comment, each page
        // request adds one row.
        replies.put("community/reply/getFirstReplyDetail", "{\"resultCode\":\"1\",\"data\":{\"id\":\"r1\",\"topicId\":\"t1\","
                + "\"topicUserId\":\"7\",\"userId\":\"8\",\"userName\":\"Bob\",\"userType\":\"1\",\"content\":\"first\",\"createTime\":1000}}");
        replies.put("community/reply/getCommentList", "{\"resultCode\":\"1\",\"data\":{\"total\":1,\"pageData\":["
                + "{\"id\":\"x1\",\"replyId\":\"r1\",\"topicId\":\"t1\",\"userId\":\"9\",\"userName\":\"Cy\",\"userType\":1,"
                + "\"toUserId\":\"8\",\"toUsername\":\"Bob\",\"content\":\"re\",\"replyTime\":1000}]}}");
    }

    @Test
    public void replyListShowsTheReplyAndItsComments() throws Exception {
        replyR1WithOneCommentAPage();
        final ReplyListActivity a = open(ReplyListActivity.class, "replyId", "r1");
        final ListView list = a.findViewById(R.id.reply_list);
        await(() -> rows(list) == 1);
        assertEquals("first", ((TextView) a.findViewById(R.id.content_txt)).getText().toString());
        assertTrue(request("community/reply/getCommentList").contains("replyId=r1&"));
    }

    @Test
    public void sentReplyReloadsTheCommentsFromTheFirstPage() throws Exception {
        replyR1WithOneCommentAPage();
        final ReplyListActivity a = open(ReplyListActivity.class, "replyId", "r1");
        final ListView list = a.findViewById(R.id.reply_list);
        await(() -> rows(list) == 1);
        // Pulling up asks for another page; the server answers with the same single comment, so
        // the rows go from 1 to 2.
        a.onPullUpToRefresh(a.findViewById(R.id.refreshScrollView)); // the next page is pulled in
        await(() -> rows(list) == 2);
        // tapping the reply opens the comment screen; the sent reply comes back RESULT_OK
        a.findViewById(R.id.content_txt).performClick();
        // Tapping the reply started the comment screen for a result, and its intent is kept to
        // build that screen and to hand the result back.
        Intent toSend = shadowOf(a).getNextStartedActivityForResult().intent;
        SendCommentActivity send = Robolectric.buildActivity(SendCommentActivity.class, toSend).setup().get();
        ((EditText) send.findViewById(R.id.edit_content)).setText("thanks");
        send.findViewById(R.id.btn_right).performClick();
        await(send::isFinishing);
        // Cleared so that the request found next is the reload sent after the result, not the
        // first page loaded on opening.
        seen.clear();
        // The comment screen's result code and intent are delivered to the reply screen as a
        // finished activity's result for the same intent.
        shadowOf(a).receiveResult(toSend, shadowOf(send).getResultCode(), shadowOf(send).getResultIntent());
        await(() -> request("community/reply/getCommentList") != null);
        String sent = request("community/reply/getCommentList");
        // pageIndex=0 shows that the reload starts again from the first page.
        assertTrue(sent, sent.contains("pageIndex=0&") && sent.contains("replyId=r1&"));
        // Rows falling back from 2 to 1 show that the list was replaced by the first page, not
        // appended to.
        await(() -> rows(list) == 1);
    }

    @Test
    public void personalHomepageShowsPersonAndTopics() throws Exception {
        replies.put("community/person/homepage", "{\"resultCode\":\"1\",\"data\":{\"userInfo\":{\"id\":\"7\",\"name\":\"Ann\",\"userType\":1},"
                + "\"hasFollow\":0,\"myFollowCount\":3,\"followMeCount\":5,\"myCollectCount\":1,\"myReplyCount\":2}}");
        replies.put("community/person/myTopicList", TOPICS);
        final PersonalHomepageActivity a = open(PersonalHomepageActivity.class, "friendId", "7");
        final ListView list = a.findViewById(R.id.listview);
        // The button depends on the homepage answer and the rows on the topic list, so both
        // answers are waited for together.
        await(() -> rows(list) == 2 && a.findViewById(R.id.btn_right).getVisibility() == View.VISIBLE);
        assertTrue(request("community/person/homepage").contains("userId=7&"));
    }

    @Test
    public void failedHomepageAnswerShowsTheFailureToast() throws Exception {
        replies.put("community/person/homepage", ERROR); // no data in a failure answer
        replies.put("community/person/myTopicList", TOPICS);
        open(PersonalHomepageActivity.class, "friendId", "7");
        // The expected text is looked up from the app's data_failed string, so the check follows
        // its wording.
        await(() -> app.getString(R.string.data_failed).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void myCommentsLoadThroughPresenterAndSource() throws Exception {
        replies.put("community/person/replyMeList", "{\"resultCode\":\"1\",\"data\":{\"total\":1,\"pageData\":["
                + "{\"id\":\"m1\",\"type\":0,\"replyId\":\"r1\",\"topicId\":\"t1\",\"content\":\"mine\",\"replyTime\":1000}]}}");
        final List<MyCommentResult.DataBean> got = new ArrayList<>();
        // A stub view that keeps only the pages delivered with success; the other callbacks do
        // nothing.
        MyCommentContract.View view = new MyCommentContract.View() {
            public void getListData(boolean ok, MyCommentResult.DataBean data) { if (ok) got.add(data); }
            public void isDelete(boolean ok, String id, int type) { }
            public void setPresenter(MyCommentContract.Presenter p) { }
            public void showLoadingDialog() { }
            public void hideLoadingDialog() { }
        };
        MyCommentPresenter presenter = new MyCommentPresenter(new MyCommentRemoteImpl(), view);
        Bundle args = new Bundle();
        // The presenter gets index 1 here, and the same 1 is the last argument of loadListData and
        // the key for getDataMap below.
        args.putInt("index", 1);
        presenter.initData(args);
        presenter.loadListData(0, 10, 1);
        await(() -> got.size() == 1);
        assertEquals("mine", got.get(0).getPageData().get(0).getContent());
        // The presenter keeps the loaded comment under list 1.
        assertEquals(1, presenter.getDataMap(1).size());
        assertTrue(request("community/person/replyMeList").contains("toUserId=42&"));
    }

    @Test
    public void myCollectionsListsTopics() throws Exception {
        replies.put("community/person/myCollectList", TOPICS);
        final MyCollectActivity a = open(MyCollectActivity.class);
        // The collection list sits inside a pull-to-refresh widget, so its inner ListView is
        // counted.
        final ListView list = listOf(a.findViewById(R.id.listview));
        await(() -> rows(list) == 2);
        assertTrue(request("community/person/myCollectList").contains("userId=42&"));
    }

    @Test
    public void myCollectionsShowTopicsAgainAfterAnEmptyReload() throws Exception {
        replies.put("community/person/myCollectList", TOPICS);
        final MyCollectActivity a = open(MyCollectActivity.class);
        final ListView list = listOf(a.findViewById(R.id.listview));
        await(() -> rows(list) == 2);
        replies.put("community/person/myCollectList", "{\"resultCode\":\"1\",\"data\":{\"total\":0,\"pageData\":[]}}");
        // The refresh handler is called directly, with no widget; the empty answer must clear the
        // two rows.
        a.onPullDownToRefresh(null);
        await(() -> rows(list) == 0);
        replies.put("community/person/myCollectList", TOPICS); // a topic was collected again
        a.onPullDownToRefresh(null);
        // After the empty reload, the list must fill again from the new answer.
        await(() -> rows(list) == 2);
    }

    @Test
    public void fansListAsksForFollowersOfTheUser() throws Exception {
        replies.put("community/person/followMeList", "{\"resultCode\":\"1\",\"data\":{\"total\":1,\"pageData\":["
                + "{\"userDetail\":{\"id\":\"8\",\"name\":\"Bob\",\"userType\":1}}]}}");
        // The type goes in as an int extra through open; with 2, the screen must ask for the
        // followers of user 42.
        final MyFansAndAttenionActivity a = open(MyFansAndAttenionActivity.class, "type", 2);
        final ListView list = listOf(a.findViewById(R.id.listview));
        await(() -> rows(list) == 1);
        assertTrue(request("community/person/followMeList").contains("followUserId=42&"));
    }

    @Test
    public void topicSearchSendsKeyAndColumn() throws Exception {
        replies.put("community/topic/searchTopic", TOPICS);
        CommunityHomeResult.Data column = new CommunityHomeResult.Data();
        column.setId("c2");
        column.setName("高血压");
        final TopicSearchActivity a = open(TopicSearchActivity.class, "searchColum", column);
        final View data = a.findViewById(R.id.fl_data_container);
        EditText input = a.findViewById(R.id.et_search_input);
        input.setText("flu");
        // The search is submitted through the editor's done action, as a keyboard would submit it.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Both the logged request and the shown data container are awaited, since the container
        // may show before the answer has been handled.
        await(() -> request("community/topic/searchTopic") != null && data.getVisibility() == View.VISIBLE);
        String sent = request("community/topic/searchTopic");
        assertTrue(sent, sent.contains("keyWords=flu&") && sent.contains("columnId=c2&"));
    }

    @Test
    public void topicSearchHighlightsEveryMatchOfTheKey() throws Exception {
        replies.put("community/topic/searchTopic", "{\"resultCode\":\"1\",\"data\":{\"total\":1,\"pageData\":["
                + "{\"topicId\":\"t1\",\"title\":\"flu or flu\",\"userId\":\"7\",\"userName\":\"Ann\",\"userType\":\"1\",\"createTime\":1000,\"like\":\"0\",\"collect\":\"0\"}]}}");
        CommunityHomeResult.Data column = new CommunityHomeResult.Data();
        column.setId("c2");
        column.setName("高血压");
        final TopicSearchActivity a = open(TopicSearchActivity.class, "searchColum", column);
        EditText input = a.findViewById(R.id.et_search_input);
        input.setText("flu");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        ViewGroup data = a.findViewById(R.id.fl_data_container);
        // The result list is the last child of the data container, inside its pull-to-refresh
        // widget.
        final ListView list = listOf(data.getChildAt(data.getChildCount() - 1));
        // until the answer comes the list counts one row too: its "no data" placeholder
        await(() -> data.getVisibility() == View.VISIBLE && rows(list) == 1);
        // The row at the first data position is built straight from the adapter, so the spans are
        // read without laying the list out.
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        Spanned title = (Spanned) ((TextView) row.findViewById(R.id.tv_body_title)).getText();
        ForegroundColorSpan[] spans = title.getSpans(0, title.length(), ForegroundColorSpan.class);
        // The key occurs twice in "flu or flu", and each occurrence carries its own colour span.
        assertEquals(2, spans.length);
        assertEquals("flu", title.subSequence(title.getSpanStart(spans[0]), title.getSpanEnd(spans[0])).toString());
        assertEquals("flu", title.subSequence(title.getSpanStart(spans[1]), title.getSpanEnd(spans[1])).toString());
    }

    @Test
    public void uploadProgressShowsOnThePicturesRow() throws Exception {
        File pic = new File(app.getCacheDir(), "p1.png");
        try (FileOutputStream out = new FileOutputStream(pic)) {
            // An 8x8 PNG in the cache directory stands for the picture chosen from the gallery.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // the file store: a local host that holds its answer until the progress has been seen
        CountDownLatch answer = new CountDownLatch(1);
        HttpServer store = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        // A cached pool runs each exchange on a thread of its own, so a held exchange does not
        // block the store from accepting others.
        store.setExecutor(Executors.newCachedThreadPool());
        store.createContext("/", ex -> {
            try (InputStream in = ex.getRequestBody()) { while (in.read(new byte[1024]) > 0) ; }
            // The answer is held until the test has seen the progress ring, or for at most 10 s.
            // The 500 with no body that follows makes the upload fail.
            try { answer.await(10, TimeUnit.SECONDS); } catch (InterruptedException ignored) { }
            ex.sendResponseHeaders(500, -1);
            ex.close();
        });
        store.start();
        // FileStore.use points the upload engine at the store, and its token reply is served on
        // the route the app asks for the upload token.
        replies.put("im/file/uploadToken", FileStore.use(store, "http://127.0.0.1/"));
        try {
            final SendCommentActivity a = open(SendCommentActivity.class, "from", "Comment", "topicId", "t1");
            a.findViewById(R.id.btn_img).performClick(); // the gallery returns the chosen picture
            // The result is delivered as the gallery would give it: RESULT_OK with the chosen
            // paths in "allPath".
            shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
                    new Intent().putExtra("allPath", new String[] {pic.getPath()}));
            final View grid = a.findViewById(R.id.gridView);
            await(() -> {
                // The picture's row is found by its tag, which is the file's path.
                View row = grid.findViewWithTag(pic.getPath());
                return row != null && row.findViewById(R.id.donut_progress).getVisibility() == View.VISIBLE;
            });
            // the store's answer (a failure) comes back to the screen here, not in the next test
            answer.countDown();
            await(() -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // countDown runs again here, so a failing await never leaves the store's thread
            // waiting. release then gives the upload engine back its own manager for later tests.
            answer.countDown();
            store.stop(0);
            FileStore.release();
        }
    }

    @Test
    public void publishPostsTopicToItsColumn() throws Exception {
        final PublishActivity a = open(PublishActivity.class, "columnId", "c2");
        ((EditText) a.findViewById(R.id.edit_title)).setText("Title");
        ((EditText) a.findViewById(R.id.edit_content)).setText("Body");
        a.findViewById(R.id.btn_right).performClick();
        await(a::isFinishing);
        String sent = request("community/topic/mobilePublish");
        // The logged form must carry the title, the body as "text", and the column given in the
        // extra.
        assertTrue(sent, sent.contains("title=Title&") && sent.contains("text=Body&") && sent.contains("columnId=c2&"));
    }

    @Test
    public void reportSendsChosenTypeFallingBackToItsId() throws Exception {
        // The second type has an empty code, so the report must send its id, 12, in its place.
        replies.put("community/dataCode/queryList", "{\"resultCode\":\"1\",\"data\":["
                + "{\"id\":\"11\",\"code\":\"c1\",\"name\":\"spam\"},{\"id\":\"12\",\"code\":\"\",\"name\":\"ad\"}]}");
        final ReportActivity a = open(ReportActivity.class, "userName", "Ann", "topicTitle", "Hello", "topicId", "t1", "userId", "7");
        final RadioGroup types = a.findViewById(R.id.report_type_group);
        // One radio button per type in the reply.
        await(() -> types.getChildCount() == 2);
        ((RadioButton) types.getChildAt(1)).setChecked(true);
        a.findViewById(R.id.report_commit_btn).performClick();
        await(a::isFinishing);
        String sent = request("community/checkAudit/tipoff");
        // type=12 is the id of the second type, the one that was checked.
        assertTrue(sent, sent.contains("type=12&") && sent.contains("topicId=t1&") && sent.contains("userId=42&"));
    }

    @Test
    public void emptyInputSendsNothing() throws Exception {
        SendCommentActivity send = open(SendCommentActivity.class, "from", "Comment", "topicId", "t1");
        send.findViewById(R.id.btn_right).performClick();
        // The toast is checked with no wait, so the refusal is shown during the click itself.
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        PublishActivity publish = open(PublishActivity.class, "columnId", "c2");
        ((EditText) publish.findViewById(R.id.edit_content)).setText("Body");
        publish.findViewById(R.id.btn_right).performClick();
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        // The pause gives any request a click might have sent time to reach the log before the
        // check that none did.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(seen.toString(), request("replyTopic") == null && request("mobilePublish") == null);
        // Neither screen finishes when its input is refused.
        assertFalse(send.isFinishing() || publish.isFinishing());
    }
}
