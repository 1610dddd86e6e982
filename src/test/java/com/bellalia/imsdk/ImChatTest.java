/*
 * Drives the chat screen under Robolectric, from the SDK's sign-in down to sending, loading and
 * polling messages against a local IM server. Each test gets a fresh ImTestEnv. Its replies map
 * sets what the server answers for a path, and seen(path) lists the requests that path received.
 * Before each test, setUp signs in user u1 through ImSdk.initUser. The chat is opened as
 * OrderChatActivity for group g1, and assertions read the ChatAdapterV2 behind the chat_list view.
 * Server work finishes asynchronously, so its effects are awaited with ImTestEnv.until instead of
 * being asserted at once.
 */
package com.bellalia.imsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.EditText;
import android.widget.GridView;

import com.bellalia.imsdk.activities.ChatActivityV2;
import com.bellalia.imsdk.adapter.ChatAdapterV2;
import com.bellalia.imsdk.db.dao.ChatGroupDao;
import com.bellalia.imsdk.db.dao.ChatMessageDao;
import com.bellalia.imsdk.db.dao.ImSecretTaskDao;
import com.bellalia.imsdk.db.po.ChatGroupPo;
import com.bellalia.imsdk.db.po.ChatMessagePo;
import com.bellalia.imsdk.db.po.ImSecretTask;
import com.bellalia.imsdk.net.ImPolling;
import com.bellalia.imsdk.service.SecretManager;
import com.bellalia.imsdk.views.ChatContentView;
import com.bellalia.mdt.activity.order.OrderChatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

/** The chat as the app joins it: OrderChatActivity (mdt) on ChatActivityV2, against a local IM server. */
@RunWith(RobolectricTestRunner.class)
public class ImChatTest {
    /**
     * Built before each test and closed after it; tests put canned bodies into env.replies and
     * read recorded requests back through env.seen.
     */
    private ImTestEnv env;

    @Before
    public void setUp() throws Exception {
        env = new ImTestEnv();
        // Signing in first means every ChatMessageDao and ChatGroupDao created in a test works on
        // u1's data, since eachUserHasOwnDatabaseAndLogoutForgets shows the store follows the
        // signed-in user.
        ImSdk.getInstance().initUser("tok1", "u1", "Me", "me", "pic");
    }

    @After
    public void tearDown() throws Exception {
        env.close();
    }

    /**
     * Builds a text message in group g1 with requestState 1, the value the send test expects for a
     * message the server accepted; sendingRules shows 2 marks a refused one.
     */
    private static ChatMessagePo msg(String msgId, String from, String content, long time) {
        ChatMessagePo m = new ChatMessagePo();
        m.msgId = msgId;
        m.groupId = "g1";
        m.fromUserId = from;
        m.type = ChatMessagePo.TYPE_TEXT;
        m.content = content;
        m.sendTime = time;
        m.requestState = 1;
        return m;
    }

    /**
     * Serialises with fastjson, so canned server lists carry ChatMessagePo's own field names, such
     * as msgId, content and sendTime.
     */
    private static String json(ChatMessagePo m) {
        return com.alibaba.fastjson.JSON.toJSONString(m);
    }

    /**
     * Saves g1 before launching, so the screen finds its group in the database, and launches the
     * app's OrderChatActivity rather than the base class with the same two group extras.
     */
    private ChatActivityV2 openChat() {
        ChatGroupPo g = new ChatGroupPo();
        g.groupId = "g1";
        g.name = "Team";
        new ChatGroupDao().saveGroup(g);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderChatActivity.class)
                .putExtra(ChatActivityV2.INTENT_EXTRA_GROUP_ID, "g1")
                .putExtra(ChatActivityV2.INTENT_EXTRA_GROUP_NAME, "Team");
        // setup() takes the activity through create, start and resume, so the views and the first
        // loads exist once this returns.
        ActivityController<OrderChatActivity> c = Robolectric.buildActivity(OrderChatActivity.class, i).setup();
        return c.get();
    }

    private static ChatAdapterV2 adapter(ChatActivityV2 a) {
        return ((ChatContentView) a.findViewById(R.id.chat_list)).getChatAdapter();
    }

    /**
     * Appends each message's content followed by ';', so two messages give "stored;from server;"
     * and an empty adapter gives "".
     */
    private static String contents(ChatAdapterV2 ad) {
        StringBuilder sb = new StringBuilder();
        for (ChatMessagePo m : ad.getData()) sb.append(m.content).append(';');
        return sb.toString();
    }

    @Test
    public void initUserKeepsSignedInUser() throws Exception {
        // a restart: the SDK object is new and reads the kept user back
        ImTestEnv.setStatic(ImSdk.class, "instance", null);
        ImSdk sdk = ImSdk.getInstance();
        assertEquals("u1", sdk.userId);
        assertEquals("tok1", sdk.accessToken);
        assertEquals("Me", sdk.userName);
        assertTrue(sdk.isLogin());
        // Clearing the singleton restarts polling as well, which is what produces the groupList
        // request checked below.
        assertTrue(ImPolling.getInstance().isStarted());
        // IM requests carry the user's token
        ImTestEnv.until(() -> !env.seen("/im/session/groupList").isEmpty());
        // The first argument is the assertion message, so a failure prints the recorded request
        // itself.
        assertTrue(env.seen("/im/session/groupList").get(0), env.seen("/im/session/groupList").get(0).contains("| tok1 |"));
    }

    @Test
    public void eachUserHasOwnDatabaseAndLogoutForgets() throws Exception {
        // Stored while u1 is signed in; after switching to u2 the message is not found, and
        // switching back to u1 finds it again.
        new ChatMessageDao().saveMessage(msg("m1", "u1", "secret of u1", 1000));
        ImSdk.getInstance().initUser("tok2", "u2", "Other", "o", null);
        assertNull(new ChatMessageDao().queryByMsgId("m1"));
        ImSdk.getInstance().initUser("tok1", "u1", "Me", "me", null);
        assertNotNull(new ChatMessageDao().queryByMsgId("m1"));

        ImSdk.getInstance().logout();
        assertFalse(ImSdk.getInstance().isLogin());
        assertFalse(ImPolling.getInstance().isStarted());
        // Clearing the singleton after logout simulates a restart; a null userId shows the
        // logged-out user was not kept.
        ImTestEnv.setStatic(ImSdk.class, "instance", null);
        assertNull(ImSdk.getInstance().userId);
    }

    @Test
    public void messagesLoadFromDatabaseAndServer() throws Exception {
        new ChatMessageDao().saveMessage(msg("m1", "u2", "stored", 1000));
        // The stored message is at 1000 and the server's at 2000, so the expected order is the
        // stored one first, then the server's.
        env.replies.put("/im/message/list", ImTestEnv.ok("{\"list\":[" + json(msg("m2", "u2", "from server", 2000)) + "]}"));
        ChatActivityV2 a = openChat();
        ImTestEnv.until(() -> adapter(a).getCount() == 2);
        assertEquals("stored;from server;", contents(adapter(a)));
        assertNotNull("server message is stored", new ChatMessageDao().queryByMsgId("m2"));
        // the server is asked for what is newer than the newest stored message
        assertTrue(env.seen("/im/message/list").get(0), env.seen("/im/message/list").get(0).contains("\"ts\":1000"));
        assertTrue(env.seen("/im/message/list").get(0).contains("\"gid\":\"g1\""));
    }

    @Test
    public void typingAndSendingPostsTextAndShowsIt() throws Exception {
        // The server answers with its own id m9 and time 5000, which the stored row must take over
        // from the local draft.
        env.replies.put("/im/message/send", ImTestEnv.ok("{\"msgId\":\"m9\",\"sendTime\":5000}"));
        ChatActivityV2 a = openChat();
        EditText input = a.findViewById(R.id.et_input);
        input.setText("hello team");
        a.findViewById(R.id.btn_send).performClick();
        // Asserted right after the click, without waiting: the field is emptied and the message
        // shown before the server answers.
        assertEquals("", input.getText().toString());
        assertEquals("hello team;", contents(adapter(a)));
        // The row only appears under m9 once the send reply has been applied, so this waits for
        // that.
        ImTestEnv.until(() -> new ChatMessageDao().queryByMsgId("m9") != null);
        String posted = env.seen("/im/message/send").get(0);
        assertTrue(posted, posted.contains("\"content\":\"hello team\"") && posted.contains("\"gid\":\"g1\""));
        ChatMessagePo stored = new ChatMessageDao().queryByMsgId("m9");
        assertEquals(1, stored.requestState);
        assertEquals("u1", stored.fromUserId);
        // the stored row is updated in place, shown once
        assertEquals(1, new ChatMessageDao().queryMessages("g1", 0, 10).size());
        assertEquals(1, adapter(a).getCount());
        assertEquals("hello team", new ChatGroupDao().queryForId("g1").lastMsgContent);
    }

    @Test
    public void cameraShotIsSent() throws Exception {
        // the provider keeps the folders of the first app it served, an earlier test's in one run
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        ChatActivityV2 a = openChat();
        a.findViewById(R.id.btn_more).performClick();
        shadowOf((GridView) a.findViewById(R.id.more_panel)).performItemClick(1); // the camera item
        // The camera intent the screen started holds the output address it chose.
        Intent camera = shadowOf(a).getNextStartedActivity();
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // a camera app of another package is handed an address of the app's file provider
        assertEquals(a.getPackageName() + ".fileProvider", out.getAuthority());
        // and writes its shot into the cache file behind it
        try (OutputStream os = new FileOutputStream(new File(a.getCacheDir(), "camera/" + out.getLastPathSegment()))) {
            // A 4x3 bitmap compressed as JPEG gives the shot a real image file at the path the
            // provider address maps to.
            Bitmap.createBitmap(4, 3, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        // The result carries no data intent, so the screen has to use the file it chose for
        // EXTRA_OUTPUT.
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(1, adapter(a).getCount());
        assertEquals(ChatMessagePo.TYPE_IMAGE, adapter(a).getData().get(0).type);
    }

    @Test
    public void sendingRules() throws Exception {
        // A reply not wrapped by ImTestEnv.ok, carrying resultCode 0 and a resultMsg, stands for a
        // refusal; it applies to every send in this test.
        env.replies.put("/im/message/send", "{\"resultCode\":0,\"resultMsg\":\"refused\"}");
        ChatActivityV2 a = openChat();
        EditText input = a.findViewById(R.id.et_input);
        // blank text is not sent
        input.setText("   ");
        a.findViewById(R.id.btn_send).performClick();
        // Whitespace-only input adds nothing to the list, so the next send is the first entry.
        assertEquals(0, adapter(a).getCount());
        // a refused message stays in the list, marked failed
        input.setText("no luck");
        a.findViewById(R.id.btn_send).performClick();
        // requestState 2 is the failed mark; the wait covers the asynchronous refusal.
        ImTestEnv.until(() -> adapter(a).getData().get(0).requestState == 2);
        assertEquals(1, adapter(a).getCount());
        // The failed message is kept in the database too, exactly once.
        List<ChatMessagePo> stored = new ChatMessageDao().queryMessages("g1", 0, 10);
        assertEquals(1, stored.size());
        assertEquals(2, stored.get(0).requestState);
    }

    @Test
    public void unreadSecretMessageOutlivesARestart() throws Exception {
        new ChatMessageDao().saveMessage(msg("m1", "u2", "burn after reading", 1000));
        // stored when it arrived; its countdown starts only once it is read
        new ImSecretTaskDao("u1").save(new ImSecretTask("m1", "g1", 10, 1000, 0));
        // A fresh manager stands for the app after a restart; clearOldTask must load the stored
        // unread task into taskMap and leave the message in place.
        SecretManager manager = new SecretManager("u1");
        manager.clearOldTask();
        ImTestEnv.until(() -> manager.taskMap.containsKey("m1"));
        assertNotNull(new ChatMessageDao().queryByMsgId("m1"));
    }

    @Test
    public void pollingBringsNewMessages() throws Exception {
        ChatActivityV2 a = openChat();
        // Waiting for the first list request lets the replies below apply only to what polling
        // fetches later.
        ImTestEnv.until(() -> !env.seen("/im/message/list").isEmpty());
        // the server now has a new message; the session poll reports the group as unread
        env.replies.put("/im/message/list", ImTestEnv.ok("{\"list\":[" + json(msg("m3", "u2", "new one", 3000)) + "]}"));
        env.replies.put("/im/session/groupList", ImTestEnv.ok("{\"ts\":77,\"list\":[{\"groupId\":\"g1\",\"name\":\"Team\",\"unreadCount\":1,\"updateStamp\":3000}]}"));
        // (a poll still in flight from sign-in makes pollNow skip, so it is repeated)
        ImTestEnv.until(() -> {
            // Each retry triggers a poll and then checks whether the adapter has received m3.
            ImPolling.getInstance().pollNow();
            return adapter(a).getCount() == 1;
        });
        assertEquals("new one;", contents(adapter(a)));
        // the open chat has read the group
        ImTestEnv.until(() -> new ChatGroupDao().queryForId("g1").unreadCount == 0);
        // the next session poll asks only for changes since the server's time stamp
        env.seen.clear();
        ImTestEnv.until(() -> {
            ImPolling.getInstance().pollNow();
            return !env.seen("/im/session/groupList").isEmpty();
        });
        // 77 is the ts the previous session reply returned.
        assertTrue(env.seen("/im/session/groupList").get(0).contains("\"ts\":77"));
    }
}
