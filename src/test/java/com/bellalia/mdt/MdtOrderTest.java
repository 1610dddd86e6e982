/*
 * Robolectric tests drive the MDT order screens end to end: saving and reopening case drafts, the
 * order in which case fields are checked, the doctor search, order list filters, how reply codes
 * reach request listeners, patient grouping and search, the order chat header buttons, syncing
 * with the IM SDK, message search and points detail. Each test starts from the sign-in in signIn,
 * so user u1 is the doctor whose own orders the "mine" filter keeps. Several tests write straight
 * into the shared OrderDataManager.getInstance().cgList and read the list back through
 * ImOrderListView. Asynchronous replies are awaited with the inherited waitFor, and recorded
 * requests are read back with request.
 */
package com.bellalia.mdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.healthplanlibrary.CareSdk;
import com.bellalia.imsdk.activities.MsgSearchActivity;
import com.bellalia.imsdk.db.dao.ChatGroupDao;
import com.bellalia.imsdk.db.dao.ChatMessageDao;
import com.bellalia.imsdk.db.po.ChatGroupPo;
import com.bellalia.imsdk.db.po.ChatMessagePo;
import com.bellalia.imsdk.entity.EventPL;
import com.bellalia.imsdk.entity.event.NewMsgEvent;
import com.bellalia.imsdk.out.ImObserverManager;
import com.bellalia.mdt.activity.me.MyOrderActivity;
import com.bellalia.mdt.activity.order.OrderChatActivity;
import com.bellalia.mdt.activity.me.IntegralDetailActivity;
import com.bellalia.mdt.activity.me.MyDrafActivity;
import com.bellalia.mdt.activity.order.EditOrderCaseActivity;
import com.bellalia.mdt.entity.MyIntegralVo;
import com.bellalia.mdt.fragment.HomeFragment;
import com.bellalia.mdt.listener.RequestHelperListener;
import com.bellalia.mdt.net.RequestHelper;
import com.bellalia.mdt.tools.OrderDataManager;
import com.bellalia.mdt.view.ImOrderListView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * MDT orders: editing a case, its drafts, the order list filters, points detail, and the reply
 * rules every request rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class MdtOrderTest extends LocalServerTest {

    /**
     * Runs before every test, so each screen starts with a signed-in doctor.
     */
    @Before
    public void signIn() throws Exception {
        // User id u1 matches the creator of the groups the tests treat as this doctor's own, which
        // the "mine" filter relies on.
        ImSdk.getInstance().initUser("tok", "u1", "Dr Li", "li", null);
    }

    @Test
    public void editedCaseIsSavedAsDraftAndReopensFromDrafts() {
        // setup() runs create, start and resume, so the views exist before fields are typed into.
        EditOrderCaseActivity edit = Robolectric.buildActivity(EditOrderCaseActivity.class).setup().get();
        ((EditText) edit.findViewById(R.id.et_name)).setText("Wang Wu");
        ((EditText) edit.findViewById(R.id.et_age)).setText("63");
        // The right button saves the case as a draft, and the screen finishing is the only sign
        // here that the save went through.
        edit.findViewById(R.id.right_btn).performClick();
        assertTrue(edit.isFinishing());

        // A newly built drafts screen loads the stored drafts when it is created, so it sees the
        // one just saved.
        MyDrafActivity drafts = Robolectric.buildActivity(MyDrafActivity.class).setup().get();
        ListView list = drafts.mListView.getRefreshableView();
        // Header and footer rows are subtracted so only draft rows are counted; with one draft, a
        // loading header and a footer, getCount is 3 and 3 - 1 - 1 = 1.
        assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        // the real pull-to-refresh list reports its loading header as row 0, so the first draft is row 1
        list.performItemClick(null, 1, 0);
        // The click does not open the draft in place but starts a new activity, and
        // getNextStartedActivity takes that recorded intent off the queue.
        Intent open = shadowOf(drafts).getNextStartedActivity();
        assertEquals(EditOrderCaseActivity.class.getName(), open.getComponent().getClassName());

        // Building the editor with the recorded intent hands it the draft, which is how the name
        // and age fields are filled again.
        EditOrderCaseActivity again = Robolectric.buildActivity(EditOrderCaseActivity.class, open).setup().get();
        assertEquals("Wang Wu", ((EditText) again.findViewById(R.id.et_name)).getText().toString());
        assertEquals("63", ((EditText) again.findViewById(R.id.et_age)).getText().toString());
        // saving again replaces the same draft
        again.findViewById(R.id.right_btn).performClick();
        // The list is read from a fresh screen after the second save, and a count of one rather
        // than two shows the draft was replaced, not added.
        MyDrafActivity after = Robolectric.buildActivity(MyDrafActivity.class).setup().get();
        ListView list2 = after.mListView.getRefreshableView();
        assertEquals(1, list2.getAdapter().getCount() - list2.getHeaderViewsCount() - list2.getFooterViewsCount());
    }

    @Test
    public void caseCommitRefusesMissingFieldsInOrder() {
        EditOrderCaseActivity edit = Robolectric.buildActivity(EditOrderCaseActivity.class).setup().get();
        // Confirm is pressed with every field empty, so the toast shows which check comes first.
        edit.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请填写患者姓名", ShadowToast.getTextOfLatestToast());
        // Pending main-thread work is run so the first toast is fully handled before the second
        // click.
        ShadowLooper.idleMainLooper();
        ((EditText) edit.findViewById(R.id.et_name)).setText("Wang Wu");
        edit.findViewById(R.id.btn_confirm).performClick();
        // With the name filled in, the gender check is next, which shows that missing fields are
        // reported one at a time in a fixed order.
        assertEquals("请选择患者性别", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void doctorSearchWithoutAPageShowsItsEmptyLabel() throws Exception {
        // every reply, the search's too, is a success without data
        com.bellalia.mdt.activity.order.IntroduceDoctorActivity intro =
                Robolectric.buildActivity(com.bellalia.mdt.activity.order.IntroduceDoctorActivity.class).setup().get();
        // Per the comment above, every reply is a success without data, so the search can only end
        // in the empty label.
        EditText search = intro.findViewById(R.id.et_search);
        search.setText("Zhou");
        // This fires the editor's search action just as the keyboard's search key would, rather
        // than calling the search code directly.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        final android.view.View empty = intro.findViewById(R.id.tv_empty);
        // The reply arrives after the action returns, so the test waits on the empty label
        // becoming visible instead of asserting at once.
        waitFor(() -> empty.getVisibility() == android.view.View.VISIBLE);
        // The request recorded for the exact-search path must carry the typed text "Zhou".
        assertTrue(request("/health/doctor2/search-accurate?").contains("Zhou"));
    }

    /**
     * The name is set to the id, and bizType, bizStatus and creator are the three fields the list
     * filters look at.
     */
    private static ChatGroupPo group(String id, String bizType, int status, String creator) {
        ChatGroupPo po = new ChatGroupPo();
        po.groupId = id;
        po.name = id;
        po.bizType = bizType;
        po.bizStatus = status;
        po.creator = creator;
        return po;
    }

    /**
     * updateView is called first, so filter fields changed since the last call take effect before
     * the adapter is read.
     */
    private static List<String> shown(ImOrderListView view) {
        view.updateView();
        List<String> ids = new ArrayList<>();
        // Ids come out in adapter order, so the assertions check both which groups are shown and
        // their order.
        for (int i = 0; i < view.mAdapter.getCount(); i++) ids.add(((ChatGroupPo) view.mAdapter.getItem(i)).groupId);
        return ids;
    }

    @Test
    public void orderListFiltersFinishedTypeAndMine() {
        // This replaces the singleton list the view reads, with two order groups, two care plan
        // groups and one chat group.
        OrderDataManager.getInstance().cgList = new ArrayList<>(Arrays.asList(
                group("mdtOpen", "order", 1, "u1"),
                group("mdtDone", "order", 2, "u2"),
                group("careOpen", "careplan", 2, "u2"),
                group("careDone", "careplan", 4, "u1"),
                group("other", "chat", 1, "u1")));
        ImOrderListView view = new ImOrderListView(RuntimeEnvironment.getApplication());
        // Without filters, only the "chat" group is left out and the stored order is kept.
        assertEquals(Arrays.asList("mdtOpen", "mdtDone", "careOpen", "careDone"), shown(view));
        // careOpen has status 2, which would finish an order but not a care plan, so it stays
        // while mdtDone and careDone drop.
        view.onlyInProcess = true;
        // an MDT order is finished at 2, a care plan only at 4
        assertEquals(Arrays.asList("mdtOpen", "careOpen"), shown(view));
        // The care filter combines with the in-process filter, leaving only the care plan still
        // running.
        view.filterType = HomeFragment.FILTER_CARE;
        assertEquals(Arrays.asList("careOpen"), shown(view));
        // Both filters are reset so that the "mine" check is tested on its own.
        view.onlyInProcess = false;
        view.filterType = HomeFragment.FILTER_MDT;
        view.setFilterMine(true);
        // mdtOpen was created by the signed-in u1 and stays, while mdtDone from u2 goes.
        assertEquals(Arrays.asList("mdtOpen"), shown(view));
    }

    @Test
    public void replyCodesReachTheListener() {
        // Callbacks are recorded in order, so each index below belongs to one reply.
        final List<String> calls = new ArrayList<>();
        RequestHelperListener l = new RequestHelperListener() {
            @Override public void onSuccess(String data) { calls.add("ok:" + data); }
            @Override public void onError(int code, String msg) { calls.add(code + ":" + msg); }
        };
        // resultCode 1 counts as success, and the data object is passed on as its JSON text.
        RequestHelper.makeSucListener(false, l).onResponse("{\"resultCode\":1,\"data\":{\"a\":1}}");
        // Any other code reaches onError with that code, and with resultMsg empty the message
        // given is detailMsg, "wrong".
        RequestHelper.makeSucListener(false, l).onResponse("{\"resultCode\":1040103,\"resultMsg\":\"\",\"detailMsg\":\"wrong\"}");
        // A body that cannot be parsed is reported as CODE_PARSE_ERROR with a fixed "request
        // error" message.
        RequestHelper.makeSucListener(false, l).onResponse("not json");
        // When the error carries a response, its HTTP status, here 500, becomes the code.
        RequestHelper.makeErrorListener(l).onErrorResponse(new VolleyError(new NetworkResponse(500, new byte[0], null, false)));
        // An error with no response is reported as CODE_NETWORK_ERROR.
        RequestHelper.makeErrorListener(l).onErrorResponse(new VolleyError());
        assertEquals("ok:{\"a\":1}", calls.get(0));
        assertEquals("1040103:wrong", calls.get(1));
        assertEquals(RequestHelper.CODE_PARSE_ERROR + ":请求出错", calls.get(2));
        assertTrue(calls.get(3), calls.get(3).startsWith("500:"));
        assertTrue(calls.get(4), calls.get(4).startsWith(RequestHelper.CODE_NETWORK_ERROR + ":"));
    }

    /**
     * A null tag leaves tags unset, which puts the patient in the ungrouped section.
     */
    private static com.bellalia.mdt.entity.PatientInfo patient(String id, String name, String phone, String tag) {
        com.bellalia.mdt.entity.PatientInfo p = new com.bellalia.mdt.entity.PatientInfo();
        p.id = id;
        p.name = name;
        p.telephone = phone;
        if (tag != null) p.tags = new ArrayList<>(Arrays.asList(tag));
        return p;
    }

    @Test
    public void patientsAreGroupedSearchedAndStartACase() {
        com.bellalia.mdt.db.dao.PatientInfoDao dao = new com.bellalia.mdt.db.dao.PatientInfoDao();
        // p1 is tagged "Lung" and p2 has no tag, which gives the two expected groups.
        dao.savePatient(patient("p1", "Zhang", "13900000001", "Lung"));
        dao.savePatient(patient("p2", "Li", "13900000002", null));
        com.bellalia.mdt.entity.PatientInfo gone = patient("p3", "Zhao", "13900000003", null);
        // p3 is saved and then saved again as removed, so it must not appear in either group.
        dao.savePatient(gone);
        gone.status = com.bellalia.mdt.entity.PatientInfo.STATUS_REMOVED;
        dao.savePatient(gone);

        com.bellalia.mdt.activity.patient.StartPatientActivity start =
                Robolectric.buildActivity(com.bellalia.mdt.activity.patient.StartPatientActivity.class).setup().get();
        android.widget.ExpandableListView list = start.findViewById(R.id.list_view);
        android.widget.ExpandableListAdapter groups = list.getExpandableListAdapter();
        // Two groups are left: the tag group and the ungrouped bucket ("未分组", "ungrouped").
        assertEquals(2, groups.getGroupCount());
        // The tag group comes first and the ungrouped bucket last.
        assertEquals("Lung", ((com.bellalia.mdt.entity.PatientTagGroup) groups.getGroup(0)).tagName);
        assertEquals("未分组", ((com.bellalia.mdt.entity.PatientTagGroup) groups.getGroup(1)).tagName);
        ((EditText) start.findViewById(R.id.et_search)).setText("0002");
        // Typing alone filters the list, with no search action; "0002" matches only p2's phone,
        // leaving one group with one patient.
        assertEquals(1, groups.getGroupCount());
        assertEquals(1, groups.getChildrenCount(0));
        // Flat position 1 is the row after the single group's header, which is p2.
        list.performItemClick(null, 1, 0);
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(com.bellalia.edc.activity.PatientCourseActivity.class.getName(), next.getComponent().getClassName());
        // The patient is handed on by id under the library's patient-id key.
        assertEquals("p2", next.getStringExtra(com.bellalia.healthplanlibrary.utils.MdtConstants.INTENT_PATIENT_ID));
    }

    @Test
    public void orderChatHeaderOpensSummariesAndExpertsForTheLeader() {
        ChatGroupPo po = group("g7", "order", 1, "u2");
        // The param JSON carries orderId o7, which both header buttons pass on.
        po.param = "{\"orderId\":\"o7\",\"topDiseaseId\":\"d1\",\"memberLevel\":2}";
        // The group is stored first so the chat screen can load it by the id in its intent.
        new com.bellalia.imsdk.db.dao.ChatGroupDao().saveGroup(po);
        Intent in = new Intent(RuntimeEnvironment.getApplication(), com.bellalia.mdt.activity.order.OrderChatActivity.class)
                .putExtra(com.bellalia.mdt.activity.order.OrderChatActivity.INTENT_EXTRA_GROUP_ID, "g7")
                .putExtra(com.bellalia.mdt.activity.order.OrderChatActivity.INTENT_EXTRA_GROUP_NAME, "MDT");
        com.bellalia.mdt.activity.order.OrderChatActivity chat =
                Robolectric.buildActivity(com.bellalia.mdt.activity.order.OrderChatActivity.class, in).setup().get();
        android.view.View experts = chat.findViewById(R.id.right_img_btn);
        // The experts button shows for this order group.
        assertEquals(android.view.View.VISIBLE, experts.getVisibility());
        chat.findViewById(R.id.right_btn).performClick();
        Intent summary = shadowOf(chat).getNextStartedActivity();
        assertEquals(com.bellalia.mdt.activity.order.summary.ViewOrderSummaryActivity.class.getName(), summary.getComponent().getClassName());
        assertEquals("o7", summary.getStringExtra(com.bellalia.healthplanlibrary.utils.MdtConstants.INTENT_ORDER_ID));
        // The leader flag is expected even though the group's creator is u2, not the signed-in u1.
        assertTrue(summary.getBooleanExtra(com.bellalia.healthplanlibrary.utils.MdtConstants.INTENT_IS_LEADER, false));
        experts.performClick();
        Intent detail = shadowOf(chat).getNextStartedActivity();
        assertEquals(com.bellalia.mdt.activity.me.OrderManageDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the order id under the plain "orderId" key.
        assertEquals("o7", detail.getStringExtra("orderId"));
    }

    @Test
    public void imSdkGroupListRefreshesTheOrdersAndItsDeleteEventDropsTheGroup() throws Exception {
        ChatGroupDao dao = new ChatGroupDao();
        // The group is stored locally before being passed on, as the IM polling does.
        dao.saveGroup(group("g21", "order", 1, "u1"));
        // the IM polling stores the changed groups and hands the list to the app
        ImObserverManager.handleChatGroup(dao.queryAll());
        // The hand-off reaches OrderDataManager asynchronously, so the test waits until g21
        // appears in cgList.
        waitFor(() -> {
            for (ChatGroupPo po : OrderDataManager.getInstance().cgList) if ("g21".equals(po.groupId)) return true;
            return false;
        });
        MyOrderActivity mine = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        // The my-orders list shows exactly g21.
        assertEquals(Arrays.asList("g21"), shown(mine.mListView));
        // the server's "group deleted" event (12), as the polling passes it on
        ImObserverManager.notifyEvent(new EventPL("12", Collections.singletonMap("groupId", "g21")));
        // After the event, the group is gone from the local database.
        assertNull(dao.queryForId("g21"));
    }

    @Test
    public void foundMessagesAndAcceptedCareOpenTheirOrderChat() throws Exception {
        new ChatGroupDao().saveGroup(group("g22", "order", 1, "u2"));
        ChatMessagePo msg = new ChatMessagePo();
        // The message is stored locally under g22, so the search can match "pressure" without a
        // server reply.
        msg.msgId = "m22"; msg.groupId = "g22"; msg.type = ChatMessagePo.TYPE_TEXT; msg.content = "blood pressure 150";
        new ChatMessageDao().saveMessage(msg);
        MsgSearchActivity search = Robolectric.buildActivity(MsgSearchActivity.class,
                new Intent().putExtra("intent_extra_group_id", "g22")).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("pressure");
        final ListView found = search.findViewById(R.id.list_view);
        // Results arrive later, so the test waits for exactly one hit.
        waitFor(() -> found.getAdapter().getCount() == 1);
        // Position 0 is the hit itself, since this plain list has no header row.
        found.performItemClick(null, 0, 0);
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals(OrderChatActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("g22", open.getStringExtra(OrderChatActivity.INTENT_EXTRA_GROUP_ID));
        // the health-plan library, once the doctor accepted a care order with this chat
        CareSdk.mTool.afterAcceptCare(search, "g22");
        // afterAcceptCare opens the order chat from the context it is given, here the search
        // screen.
        Intent chat = shadowOf(search).getNextStartedActivity();
        assertEquals(OrderChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("g22", chat.getStringExtra(OrderChatActivity.INTENT_EXTRA_GROUP_ID));
    }

    @Test
    public void myOrdersRedrawWhenNewMessagesArrive() {
        // The list starts empty, so the screen's first draw has no rows.
        OrderDataManager.getInstance().cgList = new ArrayList<>();
        MyOrderActivity mine = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        assertEquals(0, mine.mListView.mAdapter.getCount());
        // The list is replaced without telling the view, so only the event below can bring g23
        // onto the screen.
        OrderDataManager.getInstance().cgList = new ArrayList<>(Arrays.asList(group("g23", "order", 1, "u1")));
        // what the IM polling posts after storing new groups
        EventBus.getDefault().post(new NewMsgEvent());
        // Anything the event queued on the main thread runs before the count is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(1, mine.mListView.mAdapter.getCount());
        assertEquals("g23", ((ChatGroupPo) mine.mListView.mAdapter.getItem(0)).groupId);
    }

    @Test
    public void pointsDetailShowsIncomeOrWithdrawal() {
        MyIntegralVo vo = new MyIntegralVo();
        vo.number = 30;
        // A type of 0 is expected to show as a withdrawal ("提现").
        vo.type = 0;
        IntegralDetailActivity a = Robolectric.buildActivity(IntegralDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IntegralDetailActivity.class).putExtra("start_data", vo)).setup().get();
        // The number is shown as plain text, 30 as "30".
        assertEquals("30", ((TextView) a.findViewById(R.id.tv_point)).getText().toString());
        assertEquals("提现", ((TextView) a.findViewById(R.id.tv_type)).getText().toString());
    }
}
