/*
 * Opens the IM screens under Robolectric and checks that each one inflates its layout and shows
 * data from the local database or the local server. Before each test, user u1 is signed in and
 * group g1 is stored with u1 as creator and four members of roles 1, 3, 3 and 2. The intent helper
 * adds the group id, open runs an activity through setup(), and openEach applies both to a table
 * of screens, turning a crash into an assertion failure that names the screen. The other tests
 * each drive one screen: notices and notice editing, files on the disk account, searches and
 * certificate forwarding. They wait for the server request or view state they expect.
 */
package com.bellalia.imsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;


import com.bellalia.common.utils.Md5Util;
import com.bellalia.common.widget.dialog.MessageDialog;
import com.bellalia.imsdk.activities.*;
import com.bellalia.imsdk.adapter.FilesItemAdapter;
import com.bellalia.imsdk.archive.entity.ArchiveItem;
import com.bellalia.imsdk.db.dao.ChatGroupDao;
import com.bellalia.imsdk.db.dao.ChatMessageDao;
import com.bellalia.imsdk.db.po.ChatGroupPo;
import com.bellalia.imsdk.db.po.ChatMessagePo;
import com.bellalia.imsdk.entity.GroupForScan;
import com.bellalia.imsdk.entity.GroupInfo2Bean;
import com.bellalia.imsdk.entity.NoticeModel;
import com.bellalia.imsdk.entity.SecretDetail;
import com.bellalia.imsdk.fragments.MyFilesFragment;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/** The IM screens open with their layout and show their data (local database, local server). */
@RunWith(RobolectricTestRunner.class)
public class ImScreensTest {
    /**
     * Built before each test and closed after it; replies sets canned server bodies per path, and
     * seen lists the requests received for a path.
     */
    private ImTestEnv env;

    @Before
    public void setUp() throws Exception {
        env = new ImTestEnv();
        ImSdk.getInstance().initUser("tok1", "u1", "Me", "me", "pic");
        ChatGroupPo g = new ChatGroupPo();
        g.groupId = "g1";
        g.name = "Team";
        g.creator = "u1";
        // Roles as stored: u1 has 1, u2 and u3 have 3, and u4 has 2;
        // groupMembersShowTheGroupsMembers relies on exactly two members of role 3.
        g.groupUsers = "[{\"id\":\"u1\",\"name\":\"Me\",\"role\":1},{\"id\":\"u2\",\"name\":\"Ann\",\"role\":3},"
                + "{\"id\":\"u3\",\"name\":\"Bob\",\"role\":3},{\"id\":\"u4\",\"name\":\"Cy\",\"role\":2}]";
        new ChatGroupDao().saveGroup(g);
    }

    @After
    public void tearDown() throws Exception {
        env.close();
    }

    private static Intent intent(Class<? extends Activity> c) {
        // Every screen gets g1 under this key; extras added afterwards with putExtras replace it,
        // which is how the g2 test switches groups.
        return new Intent(RuntimeEnvironment.getApplication(), c).putExtra("intent_extra_group_id", "g1");
    }

    private static <T extends Activity> T open(Intent i, Class<T> c) {
        // setup() drives create, start and resume, so views exist and first loads have started
        // when the activity is returned.
        return Robolectric.buildActivity(c, i).setup().get();
    }

    private static ArchiveItem archive(String name, String suffix) {
        // Fixed file id f1, with the size as a string and the url built from the name, for the
        // detail screens that take an archiveItem.
        ArchiveItem a = new ArchiveItem();
        a.fileId = "f1";
        a.name = name;
        a.suffix = suffix;
        a.url = "http://127.0.0.1:1/" + name;
        a.size = "1024";
        return a;
    }

    @Test
    public void screensOpen() {
        // Screens that call the disk service on opening get an account and empty lists, so they
        // open without data instead of failing.
        env.replies.put("/disk/account/", ImTestEnv.ok("{\"id\":\"acc1\",\"name\":\"disk\"}"));
        env.replies.put("/disk/file/recent", ImTestEnv.ok("[]"));
        env.replies.put("/disk/file/list", ImTestEnv.ok("[]"));
        env.replies.put("/disk/file/getFileByCondition", ImTestEnv.ok("[]"));
        // Each row is {activity, extra intent or null, id of a view the opened screen must
        // contain}.
        Object[][] screens = {
                {AddMemberActivity.class, null, R.id.member_list},
                {AddNoticeActivity.class, null, R.id.edit_txt},
                {ChatGroupActivity.class, null, R.id.list_view},
                {ChatImgActivity.class, new Intent().putStringArrayListExtra("imageUrls",
                        new ArrayList<>(Arrays.asList("http://127.0.0.1:1/a.jpg"))), R.id.image_pager},
                {FileDisplayActivity.class, new Intent().putExtra("archiveItem", archive("a.pdf", "pdf"))
                        .putExtra("path", "/nonexistent/a.pdf"), R.id.title},
                {GroupQrResultActivity.class, new Intent().putExtra("classId", new GroupForScan())
                        .putExtra("url", "app://joinChatGroup?id=g1&userId=u2&ts=1000&s=" + Md5Util.toMD5("g1_dc_1000")), R.id.tv_group_name},
                {GroupQrShowActivity.class, null, R.id.tv_group_name},
                {ImBaseActivity.class, null, android.R.id.content},
                {ImForwardDetailActivity.class, new Intent().putExtra("message_po", forwardMsg()), R.id.list_view},
                {ImGroupManagerActivity.class, null, R.id.im_group_chat_manager_ray},
                {ImGroupNoticeActivity.class, null, R.id.notice_list},
                {ImNoticeDetailActivity.class, new Intent().putExtra("data", notice()), R.id.tv_complete},
                {ImWebActivity.class, new Intent().putExtra(ImWebActivity.INTENT_URL, "about:blank"), R.id.title},
                {ManagerChangeActivity.class, null, R.id.search_ray},
                {ManagerSearchActivity.class, new Intent().putExtra("data", "[]"), R.id.search_edit},
                {ManagerSetActivity.class, null, R.id.member_list},
                {MsgSearchActivity.class, null, R.id.et_search},
                {MyFilesActivity.class, null, R.id.search_layout},
                {MyFilesSearchActivity.class, null, R.id.search_edit},
                {NewAudioDetailActivity.class, new Intent().putExtra("archiveItem", archive("a.mp3", "mp3")), R.id.file_name_txt},
                {NewDocDetailActivity.class, new Intent().putExtra("archiveItem", archive("a.doc", "doc")), R.id.file_name_txt},
                {NewImageDetailActivity.class, new Intent().putExtra("archiveItem", archive("a.jpg", "jpg")), R.id.image_pager},
                {NewVideoDetailActivity.class, new Intent().putExtra("archiveItem", archive("a.mp4", "mp4")), R.id.file_name_txt},
                {ReadSecretActivity.class, new Intent().putExtra(ReadSecretActivity.INTENT_SECRET_DETAIL, new SecretDetail()), R.id.root_layout},
                {RecentFileActivity.class, null, R.id.rv_recent_file},
                {VideoFullScreenActivity.class, new Intent().putExtra("videoUrl", "http://127.0.0.1:1/a.mp4"), R.id.nice_video_player},
        };
        // The shared extras are empty here, so only each row's own extras are added to the group
        // id.
        openEach(screens, new Intent());
    }

    /** Opens each {class, extras or null, id of a view it must show} with the given extras too. */
    private void openEach(Object[][] screens, Intent extras) {
        for (Object[] s : screens) {
            @SuppressWarnings("unchecked") Class<? extends Activity> c = (Class<? extends Activity>) s[0];
            // The order is group id, then shared extras, then row extras; a later key replaces an
            // earlier one of the same name.
            Intent i = intent(c).putExtras(extras);
            if (s[1] != null) i.putExtras((Intent) s[1]);
            Activity a;
            try {
                a = open(i, c);
            } catch (RuntimeException e) {
                // Wrapping keeps the cause and names the screen, so one failing row in the table
                // is identified at once.
                throw new AssertionError(c.getSimpleName() + " crashed", e);
            }
            // The third cell is boxed as Integer inside Object[], so it is cast back before the
            // lookup.
            assertNotNull(c.getSimpleName(), a.findViewById((Integer) s[2]));
        }
    }

    private static ChatMessagePo forwardMsg() {
        ChatMessagePo m = new ChatMessagePo();
        m.msgId = "fw1";
        m.groupId = "g1";
        m.type = ChatMessagePo.TYPE_FORWARD;
        // msgIdList is itself a JSON array written as a string inside the JSON, and it lists m1,
        // which is not stored in this test.
        m.param = "{\"bizParam\":{\"msgIdList\":\"[\\\"m1\\\"]\"}}";
        return m;
    }

    private static NoticeModel notice() {
        NoticeModel n = new NoticeModel();
        n.id = "n1";
        n.gid = "g1";
        n.content = "Meeting at 9";
        // User is an inner class, so it is created through the notice instance; the author is u1,
        // the signed-in user, which lets the detail screen offer editing.
        n.user = n.new User();
        n.user.id = "u1";
        n.user.name = "Me";
        return n;
    }

    @Test
    public void groupMembersShowTheGroupsMembers() {
        AddMemberActivity a = open(intent(AddMemberActivity.class), AddMemberActivity.class);
        ListView list = a.findViewById(R.id.member_list);
        // members of role 3 are offered; owner and managers are not
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void groupInfoFromTheServerKeepsThePinAndTheMention() {
        ChatGroupDao dao = new ChatGroupDao();
        ChatGroupPo g = dao.queryForId("g1");
        g.topFlag = 1; // as the group list poll stores them
        g.notifyParam = "{\"notify_type\":1}";
        dao.saveGroup(g);
        GroupInfo2Bean.Data data = new GroupInfo2Bean.Data(); // the same group, as the server sends it
        data.gid = "g1";
        data.gname = "Team";
        // The server data carries no pin or notify setting, so the asserts below hold only if
        // saving merges into the stored row instead of overwriting those columns.
        dao.saveOldGroupInfo(data);
        assertEquals(1, dao.queryForId("g1").topFlag);
        assertEquals("{\"notify_type\":1}", dao.queryForId("g1").notifyParam);
    }

    @Test
    public void screensOpenForAGroupWithoutMemberList() {
        // a group kept from the session list, whose members were never stored
        ChatGroupPo g = new ChatGroupPo();
        // No groupUsers is set, so every screen below meets a group whose member list is absent.
        g.groupId = "g2";
        g.name = "Plain";
        new ChatGroupDao().saveGroup(g);
        NoticeModel n = notice();
        n.gid = "g2";
        Object[][] screens = {
                {ImGroupNoticeActivity.class, null, R.id.notice_list},
                {ImNoticeDetailActivity.class, new Intent().putExtra("data", n), R.id.tv_complete},
                {AddMemberActivity.class, null, R.id.member_list},
                {ManagerChangeActivity.class, null, R.id.search_ray},
        };
        // These extras come after intent() put g1 under the same key, so every screen opens for
        // g2.
        openEach(screens, new Intent().putExtra("intent_extra_group_id", "g2"));
    }

    @Test
    public void noticesLoadFromServer() throws Exception {
        env.replies.put("/im/group/notice/list", ImTestEnv.ok("[{\"id\":\"n1\",\"gid\":\"g1\",\"content\":\"Meeting at 9\",\"sendTime\":1000,\"user\":{\"id\":\"u1\",\"name\":\"Me\"}},"
                + "{\"id\":\"n2\",\"gid\":\"g1\",\"content\":\"Bring files\",\"sendTime\":900,\"user\":{\"id\":\"u2\",\"name\":\"Ann\"}}]"));
        ImGroupNoticeActivity a = open(intent(ImGroupNoticeActivity.class), ImGroupNoticeActivity.class);
        // The pull-to-refresh wrapper holds the actual ListView, whose adapter count includes
        // header and footer rows.
        ListView list = ((PullToRefreshListView) a.findViewById(R.id.notice_list)).getRefreshableView();
        // Subtracting header and footer rows leaves the two notices the server returned.
        ImTestEnv.until(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 2);
        assertTrue(env.seen("/im/group/notice/list").get(0).contains("\"gid\":\"g1\""));
    }

    @Test
    public void noticesPullUpAsksForThoseAfterTheLastLoaded() throws Exception {
        StringBuilder page = new StringBuilder("[");
        // Builds notices n0 to n99 with sendTime 1000 - i, so the last one loaded, i = 99, has
        // sendTime 901.
        for (int i = 0; i < 100; i++) { // a full first page, the newest first
            page.append(i == 0 ? "" : ",").append("{\"id\":\"n").append(i).append("\",\"gid\":\"g1\",\"sendTime\":")
                    .append(1000 - i).append(",\"user\":{\"id\":\"u1\",\"name\":\"Me\"}}");
        }
        env.replies.put("/im/group/notice/list", ImTestEnv.ok(page.append("]").toString()));
        ImGroupNoticeActivity a = open(intent(ImGroupNoticeActivity.class), ImGroupNoticeActivity.class);
        ListView list = ((PullToRefreshListView) a.findViewById(R.id.notice_list)).getRefreshableView();
        ImTestEnv.until(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 100);
        // Calls the pull-up handler directly, as a finished pull gesture would.
        a.onPullUpToRefresh(a.findViewById(R.id.notice_list));
        ImTestEnv.until(() -> env.seen("/im/group/notice/list").size() == 2);
        String next = env.seen("/im/group/notice/list").get(1);
        // 901 is the sendTime of the last loaded notice, sent as a quoted string.
        assertTrue(next, next.contains("\"ts\":\"901\""));
    }

    @Test
    public void myFilesLoadFromServer() throws Exception {
        env.replies.put("/disk/account/", ImTestEnv.ok("{\"id\":\"acc1\",\"name\":\"disk\"}"));
        env.replies.put("/disk/file/list", ImTestEnv.ok("[{\"id\":\"f1\",\"name\":\"scan.pdf\",\"suffix\":\"pdf\",\"size\":2048},"
                + "{\"id\":\"f2\",\"name\":\"x.jpg\",\"suffix\":\"jpg\",\"size\":10}]"));
        env.replies.put("/disk/file/getFileByCondition", ImTestEnv.ok("[]"));
        // as the chat opens it to send files into the group
        MyFilesActivity a = open(intent(MyFilesActivity.class).putExtra("files_itme_type", 4).putExtra("gid", "g1"),
                MyFilesActivity.class);
        ImTestEnv.until(() -> {
            // The list view may not exist yet when the check first runs, so a null view counts as
            // not loaded.
            PullToRefreshRecyclerView p = a.findViewById(R.id.recycler_view);
            return p != null && p.getRefreshableView().getAdapter().getItemCount() == 2;
        });
        // acc1 is the id from the account reply, so the file list is requested for that account.
        assertTrue(env.seen("/disk/file/list").get(0), env.seen("/disk/file/list").get(0).contains("acc1"));
    }

    /** The paged file list of type "0", opened as a screen does without a checked list. */
    private static MyFilesFragment myFiles() {
        MyFilesFragment f = new MyFilesFragment();
        Bundle args = new Bundle();
        args.putString(MyFilesFragment.FILES_TYPE, "0");
        args.putInt(MyFilesFragment.FILES_ITEM_TYPE, 4);
        f.setArguments(args);
        // A bare FragmentActivity hosts the fragment; commitNow attaches it synchronously, so
        // getView() is ready when this returns.
        Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager()
                .beginTransaction().add(android.R.id.content, f).commitNow();
        return f;
    }

    @Test
    public void myFilesDeselectWithoutACheckedList() throws Exception {
        env.replies.put("/disk/file/myFiles", ImTestEnv.ok("{\"pageData\":[{\"fileId\":\"f1\",\"name\":\"scan.pdf\",\"suffix\":\"pdf\"}]}"));
        RecyclerView rv = ((PullToRefreshRecyclerView) myFiles().getView().findViewById(R.id.recycler_view)).getRefreshableView();
        ImTestEnv.until(() -> rv.getAdapter().getItemCount() == 1);
        // Measuring and laying out at 480x800 makes the RecyclerView create its item views;
        // without it getChildAt(0) would be null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        View check = rv.getChildAt(0).findViewById(R.id.view_check);
        check.performClick(); // the user selects the file
        check.performClick(); // and changes their mind
        // Two taps on the same item must leave it unchecked.
        assertFalse(((FilesItemAdapter) rv.getAdapter()).getList().get(0).isCheck);
    }

    @Test
    public void myFilesKeepTheLoadedPagesWhenTheNextFails() throws Exception {
        env.replies.put("/disk/file/myFiles", ImTestEnv.ok("{\"pageData\":[{\"fileId\":\"f1\",\"name\":\"scan.pdf\",\"suffix\":\"pdf\"}]}"));
        MyFilesFragment f = myFiles();
        PullToRefreshRecyclerView list = f.getView().findViewById(R.id.recycler_view);
        ImTestEnv.until(() -> list.getRefreshableView().getAdapter().getItemCount() == 1);
        // From now on every myFiles request is refused with the message busy.
        env.replies.put("/disk/file/myFiles", "{\"resultCode\":0,\"resultMsg\":\"busy\"}");
        f.onPullUpToRefresh(list); // the next page meets a brief failure
        // The refusal's resultMsg is shown as a toast, so its text tells the failure has been
        // handled.
        ImTestEnv.until(() -> "busy".equals(ShadowToast.getTextOfLatestToast()));
        // the first page stays in view, and the user can pull again
        assertEquals(View.VISIBLE, list.getVisibility());
        // The empty-state view stays hidden, because one page is still loaded.
        assertEquals(View.GONE, f.getView().findViewById(R.id.ll_empty).getVisibility());
    }

    @Test
    public void myFilesThatFailToLoadCanBePulledAgain() throws Exception {
        // The very first page is refused, so the fragment opens with no data.
        env.replies.put("/disk/file/myFiles", "{\"resultCode\":0,\"resultMsg\":\"busy\"}");
        MyFilesFragment f = myFiles();
        PullToRefreshRecyclerView list = f.getView().findViewById(R.id.recycler_view);
        ImTestEnv.until(() -> "busy".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, list.getVisibility()); // what the user pulls stays in place
        env.replies.put("/disk/file/myFiles", ImTestEnv.ok("{\"pageData\":[{\"fileId\":\"f1\",\"name\":\"scan.pdf\",\"suffix\":\"pdf\"}]}"));
        // Pulling down reloads from the first page, now with a successful reply.
        f.onPullDownToRefresh(list);
        ImTestEnv.until(() -> list.getRefreshableView().getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, list.getRefreshableView().getVisibility());
        // After the reload the list is shown and the empty-state view is hidden.
        assertEquals(View.GONE, f.getView().findViewById(R.id.ll_empty).getVisibility());
    }

    @Test
    public void myFilesSearchWaitsForTheDiskInfo() throws Exception {
        // The account request fails, so the screen never learns the disk's account id.
        env.replies.put("/disk/account/", "{\"resultCode\":0,\"resultMsg\":\"busy\"}");
        MyFilesActivity a = open(intent(MyFilesActivity.class), MyFilesActivity.class);
        // The loading dialog closing marks that the account request has finished.
        ImTestEnv.until(() -> !a.mDialog.isShowing());
        // without the disk's account there is nothing to search in: the tap leaves the user here
        a.findViewById(R.id.search_layout).performClick();
        // No activity was started, so the search screen did not open.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void editingANoticePublishesItUnderItsOwnId() throws Exception {
        // the owner opens a notice and taps 编辑
        ImNoticeDetailActivity detail = open(intent(ImNoticeDetailActivity.class).putExtra("data", notice()),
                ImNoticeDetailActivity.class);
        // Tapping edit starts the notice editor with the notice passed along.
        detail.findViewById(R.id.edit).performClick();
        // Opens the editor with the exact intent the detail screen started, so it receives what
        // that screen passed.
        AddNoticeActivity a = open(shadowOf(detail).getNextStartedActivity(), AddNoticeActivity.class);
        EditText text = a.findViewById(R.id.edit_txt);
        // The editor starts with the notice's current text.
        assertEquals("Meeting at 9", text.getText().toString());
        text.append(" sharp");
        a.findViewById(R.id.tv_complete).performClick();
        ((MessageDialog) ShadowDialog.getLatestDialog()).btn1.performClick(); // 发布
        // Publishing happens after the dialog's confirm button, so the request is awaited.
        ImTestEnv.until(() -> !env.seen("/im/group/notice/add").isEmpty());
        String sent = env.seen("/im/group/notice/add").get(0);
        // the edited notice replaces n1 rather than being published as a new one
        assertTrue(sent, sent.contains("\"id\":\"n1\"") && sent.contains("\"content\":\"Meeting at 9 sharp\""));
        // The group id travels with the edited notice as well.
        assertTrue(sent.contains("\"gid\":\"g1\""));
    }

    @Test
    public void keyboardSearchKeySearchesMyFiles() throws Exception {
        env.replies.put("/disk/file/getFileByCondition", ImTestEnv.ok("[{\"id\":\"f1\",\"name\":\"scan.pdf\",\"suffix\":\"pdf\",\"size\":2048}]"));
        MyFilesSearchActivity a = open(intent(MyFilesSearchActivity.class).putExtra("accountId", "acc1"),
                MyFilesSearchActivity.class);
        EditText search = a.findViewById(R.id.search_edit);
        // The query text that the search request must carry as fileNameKey.
        search.setText("scan");
        // the keyboard shows the action key the field asks for and sends that action back
        EditorInfo info = new EditorInfo();
        // Masking keeps only the action bits, so the test sends whichever action the field asks
        // for, as a keyboard would.
        search.onCreateInputConnection(info).performEditorAction(info.imeOptions & EditorInfo.IME_MASK_ACTION);
        ImTestEnv.until(() -> !env.seen("/disk/file/getFileByCondition").isEmpty());
        String sent = env.seen("/disk/file/getFileByCondition").get(0);
        // The account id comes from the accountId extra the screen was opened with.
        assertTrue(sent, sent.contains("\"fileNameKey\":\"scan\"") && sent.contains("\"accountId\":\"acc1\""));
    }

    @Test
    public void certificateForwardThatFailsEndsItsSpinner() throws Exception {
        // Every send in this test is refused with resultCode 0.
        env.replies.put("/im/message/send", "{\"resultCode\":0,\"resultMsg\":\"refused\"}");
        HashMap<String, String> params = new HashMap<>();
        // The certificate to forward is given only as an image url in the params map.
        params.put("url", "http://127.0.0.1:1/cert.jpg");
        ChatGroupActivity a = open(intent(ChatGroupActivity.class)
                .putExtra("type", ChatGroupActivity.KEY_CLASS_SCHEDULE_CERT_FORWARD)
                .putExtra("params", params), ChatGroupActivity.class);
        ListView list = a.findViewById(R.id.list_view);
        // The list shows the one stored group, g1.
        ImTestEnv.until(() -> list.getAdapter().getCount() == 1);
        shadowOf(list).performItemClick(0);
        ((MessageDialog) ShadowDialog.getLatestDialog()).btn1.performClick(); // 确定
        // After confirming, the newest dialog is the progress spinner shown while the send is
        // running.
        Dialog spinner = ShadowDialog.getLatestDialog();
        assertTrue(spinner.isShowing());
        ImTestEnv.until(() -> !env.seen("/im/message/send").isEmpty());
        // The posted message carries the certificate's image url.
        assertTrue(env.seen("/im/message/send").get(0).contains("cert.jpg"));
        // the server refuses the image: the spinner goes, the user can pick again
        ImTestEnv.until(() -> !spinner.isShowing());
    }

    @Test
    public void searchFindsTextMessagesOfTheGroup() throws Exception {
        ChatMessageDao dao = new ChatMessageDao();
        // m1 and m3 both contain scan, but m3 is in g2, so the search of g1 must return only m1.
        dao.saveMessage(text("m1", "g1", "the scan is ready", 1000));
        dao.saveMessage(text("m2", "g1", "lunch?", 2000));
        dao.saveMessage(text("m3", "g2", "another scan", 3000));
        MsgSearchActivity a = open(intent(MsgSearchActivity.class), MsgSearchActivity.class);
        ((EditText) a.findViewById(R.id.et_search)).setText("scan");
        ListView list = a.findViewById(R.id.list_view);
        ImTestEnv.until(() -> list.getAdapter().getCount() == 1);
        // The match is read back from the adapter item, not from the rendered row.
        assertEquals("m1", ((ChatMessagePo) list.getAdapter().getItem(0)).msgId);
    }

    /**
     * Unlike msg in the chat tests, this takes the group id and leaves requestState at its
     * default.
     */
    private static ChatMessagePo text(String id, String gid, String content, long time) {
        ChatMessagePo m = new ChatMessagePo();
        m.msgId = id;
        m.groupId = gid;
        m.fromUserId = "u2";
        m.type = ChatMessagePo.TYPE_TEXT;
        m.content = content;
        m.sendTime = time;
        return m;
    }
}
