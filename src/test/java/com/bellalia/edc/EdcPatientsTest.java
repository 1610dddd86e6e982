/*
 * Robolectric tests that drive the area chooser, the add-patient form, treatment records, the
 * health-plan chat, the case-history page, case-maintenance handling and check suggestions. Each
 * test builds a screen from an intent, clicks or taps a list row, then checks the intents it
 * started, the results it handed back, its toasts, and the requests that EdcServer recorded. Six
 * of the eight tests open an EdcServer in try-with-resources, register canned JSON replies by
 * path, and wait with EdcServer.await before asserting on server.to(path). Static state that
 * outlives a test is reset or seeded first: VolleyUtil's queue, CheckProjectHelper.helper and the
 * chat-group store. The web-view screen is destroyed at the end of its test.
 */
package com.bellalia.edc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bellalia.common.Finger;
import com.bellalia.common.utils.VolleyUtil;
import com.bellalia.edc.activity.AddPatientActivity;
import com.bellalia.edc.activity.AttentionSelectActivity;
import com.bellalia.edc.activity.CheckProjectActivity;
import com.bellalia.edc.activity.CityActivity;
import com.bellalia.edc.activity.HandleNewIllCaseActivity;
import com.bellalia.edc.activity.IDCardActivity;
import com.bellalia.edc.activity.PatientCourseActivity;
import com.bellalia.edc.activity.ProvinceActivity;
import com.bellalia.edc.activity.TreatmentRecordActivity;
import com.bellalia.edc.entity.TodoIllCase;
import com.bellalia.edc.im.activity.Doctor2PatientHealthPlanChatActivity;
import com.bellalia.healthplanlibrary.doctor.activity.CreateCareSummaryActivity;
import com.bellalia.healthplanlibrary.doctor.entity.TreatmentRecord;
import com.bellalia.healthplanlibrary.doctor.utils.helper.CheckProjectHelper;
import com.bellalia.healthplanlibrary.patient.activity.AttentionSearchActivity;
import com.bellalia.edc.http.bean.City;
import com.bellalia.edc.http.bean.Province;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.imsdk.db.dao.ChatGroupDao;
import com.bellalia.imsdk.db.po.ChatGroupPo;
import com.bellalia.mdt.R;
import com.bellalia.mdt.activity.order.EditOrderCaseActivity;
import com.bellalia.mdt.entity.PatientDetail;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Choosing an area from the bundled province/city lists, and adding a patient with it; a patient's
 * records, a case-maintenance request, and check suggestions for a patient.
 */
@RunWith(RobolectricTestRunner.class)
public class EdcPatientsTest {

    /**
     * Idles the main looper after the click so that work the click handler posts (started
     * activities, dialogs, toasts) has run before the caller asserts; without it those checks
     * could see nothing yet.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void chooseProvinceAndCity() throws Exception {
        ProvinceActivity p = Robolectric.buildActivity(ProvinceActivity.class).setup().get();
        ListView provinces = p.findViewById(R.id.refreshlistview);
        // The provinces come from a bundled asset, not from the server, so this test opens no
        // EdcServer and only waits for more than 30 rows to load.
        EdcServer.await(() -> provinces.getAdapter().getCount() > 30); // read from assets/province.json
        // Positions are found by name rather than fixed, so the test holds whatever order the
        // asset lists the provinces in.
        int hebei = -1, beijing = -1;
        for (int i = 0; i < provinces.getAdapter().getCount(); i++) {
            String name = ((Province) provinces.getAdapter().getItem(i)).getName();
            if ("河北省".equals(name)) hebei = i;
            if ("北京市".equals(name)) beijing = i;
        }
        // A province with cities goes on to CityActivity with its id.
        provinces.performItemClick(null, hebei, hebei);
        // This call takes the intent off the shadow's queue, so a second call would return the
        // next started activity, not this one.
        ShadowActivity.IntentForResult forCity = shadowOf(p).getNextStartedActivityForResult();
        assertEquals(CityActivity.class.getName(), forCity.intent.getComponent().getClassName());
        // The id handed on is the province's own id; every city listed below must carry the same
        // value in getProID.
        assertEquals("3", forCity.intent.getStringExtra("id"));

        // CityActivity is built from the very intent ProvinceActivity started, so it sees the same
        // extras.
        CityActivity c = Robolectric.buildActivity(CityActivity.class, forCity.intent).setup().get();
        ListView cities = ((PullToRefreshListView) c.findViewById(R.id.refreshlistview)).getRefreshableView();
        // The adapter may still be null before the cities load, and header rows are counted in
        // getCount, so the wait needs at least one row past the headers.
        EdcServer.await(() -> cities.getAdapter() != null && cities.getAdapter().getCount() > cities.getHeaderViewsCount());
        // The loop starts after the header rows because those are not City items.
        for (int i = cities.getHeaderViewsCount(); i < cities.getAdapter().getCount(); i++) {
            assertEquals("3", ((City) cities.getAdapter().getItem(i)).getProID()); // only Hebei's cities
        }
        cities.performItemClick(null, 1, 1); // row 1: the pull-to-refresh header is row 0
        assertTrue(c.isFinishing());
        // The area result is the province name, one space, then the city name.
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
        assertEquals("河北省 石家庄市", shadowOf(c).getResultIntent().getStringExtra("area"));

        // The city's result passes back through the province screen to its caller.
        shadowOf(p).receiveResult(forCity.intent, Activity.RESULT_OK, shadowOf(c).getResultIntent());
        // receiveResult delivers the city result to the province screen's onActivityResult, and
        // the province screen sets the same area as its own result.
        assertEquals("河北省 石家庄市", shadowOf(p).getResultIntent().getStringExtra("area"));

        // A municipality has no city level: it is the answer at once.
        ProvinceActivity p2 = Robolectric.buildActivity(ProvinceActivity.class).setup().get();
        ListView list2 = p2.findViewById(R.id.refreshlistview);
        EdcServer.await(() -> list2.getAdapter().getCount() > 30);
        list2.performItemClick(null, beijing, beijing);
        assertTrue(p2.isFinishing());
        // For a municipality the area is just its own name, with no city part and no space.
        assertEquals("北京市", shadowOf(p2).getResultIntent().getStringExtra("area"));
    }

    @Test
    public void addPatient() throws Exception {
        // Closing the server at the end of the block keeps its replies and recorded requests from
        // reaching later tests.
        try (EdcServer server = new EdcServer()) {
            server.replies.put("packpatient/create", "{\"resultCode\":1}");
            // The token set here is expected in the request body as access_token=tok.
            ImSdk.getInstance().accessToken = "tok";
            // The patientId extra pu1 is expected in the create request as userId=pu1.
            AddPatientActivity a = Robolectric.buildActivity(AddPatientActivity.class,
                    new Intent().putExtra("patientId", "pu1")).setup().get();
            ((EditText) a.findViewById(R.id.name_edit)).setText("李四");
            ((EditText) a.findViewById(R.id.tel_edit)).setText("13900000000");
            ((TextView) a.findViewById(R.id.relation_edit)).setText("本人");
            // Name, phone and relation are filled but the ID card is empty, so saving stops at a
            // toast and sends nothing.
            click(a, R.id.CommonTop_Right_Btn);
            assertEquals("请填写身份证", ShadowToast.getTextOfLatestToast()); // the ID card is checked first

            // The ID card screen and the area chooser answer back into the form.
            click(a, R.id.idcard_ray);
            ShadowActivity.IntentForResult id = shadowOf(a).getNextStartedActivityForResult();
            assertEquals(IDCardActivity.class.getName(), id.intent.getComponent().getClassName());
            // Stands in for IDCardActivity's answer; the idCard, age, sex and birthday extras are
            // read back into the form, and sex 1 is expected as sex=1.
            shadowOf(a).receiveResult(id.intent, Activity.RESULT_OK, new Intent().putExtra("idCard", "110101199001011234")
                    .putExtra("age", "30").putExtra("sex", "1").putExtra("birthday", "1990-01-01"));
            click(a, R.id.areaRay);
            ShadowActivity.IntentForResult area = shadowOf(a).getNextStartedActivityForResult();
            assertEquals(ProvinceActivity.class.getName(), area.intent.getComponent().getClassName());
            shadowOf(a).receiveResult(area.intent, Activity.RESULT_OK, new Intent().putExtra("area", "河北省 石家庄市"));

            // With the ID card and area now set, the second save goes through; the request runs
            // asynchronously, so the test waits for the screen to finish.
            click(a, R.id.CommonTop_Right_Btn);
            EdcServer.await(a::isFinishing);
            // server.to returns the recorded requests for a path; get(0) is the first.
            String sent = server.to("packpatient/create").get(0);
            // The body is passed as the assertion message, so a failure shows what was actually
            // sent.
            assertTrue(sent, sent.contains("userName=李四") && sent.contains("sex=1") && sent.contains("area=河北省 石家庄市")
                    && sent.contains("idcard=110101199001011234") && sent.contains("userId=pu1") && sent.contains("access_token=tok"));
            assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
            assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        }
    }

    @Test
    public void treatmentRecords() throws Exception {
        try (EdcServer server = new EdcServer()) {
            // The reply lists record 1 before record 2, and record 2 has the larger createTime.
            server.replies.put("cureRecord/findByPatientAndDoctor", "{\"resultCode\":1,\"data\":["
                    + "{\"id\":1,\"createTime\":\"1577836800000\",\"orderId\":\"o1\",\"groupName\":\"甲\"},"
                    + "{\"id\":2,\"createTime\":\"1622505600000\",\"orderId\":\"o2\",\"groupName\":\"乙\"}]}");
            ImSdk.getInstance().accessToken = "tok";
            // as the chat screen's menu opens it
            TreatmentRecordActivity a = Robolectric.buildActivity(TreatmentRecordActivity.class,
                    new Intent().putExtra(TreatmentRecordActivity.INTENT_EXTRA_ORDER_ID, "o1")).setup().get();
            // The adapter counts the pull-to-refresh header rows, which is why the counts below
            // subtract getHeaderViewsCount.
            ListView list = ((PullToRefreshListView) a.findViewById(R.id.pull_refresh_listview)).getRefreshableView();
            EdcServer.await(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getHeaderViewsCount() == 2);
            String sent = server.to("cureRecord/findByPatientAndDoctor").get(0);
            // The order id extra is expected in the request as orderId=o1.
            assertTrue(sent, sent.contains("orderId=o1") && sent.contains("access_token=tok"));
            assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount());
            // The first row after the headers is record 2, the larger createTime, although the
            // reply listed it second, so the screen's order is not the reply's order.
            assertEquals("1622505600000", ((TreatmentRecord) list.getAdapter().getItem(list.getHeaderViewsCount())).createTime); // newest first
        }
    }

    /** A record written from the health-plan chat goes with the record's own group, not the chat's. */
    @Test
    public void chatRecordKeepsItsGroup() throws Exception {
        try (EdcServer server = new EdcServer()) {
            // The record carries group g9 and its own group name, while the chat is opened below
            // with group id gid1 and name 会诊; the asserts tell the two apart.
            server.replies.put("cureRecord/findByOrder", "{\"resultCode\":1,\"data\":[{\"id\":3,\"groupId\":\"g9\",\"groupName\":\"心血管集团\"}]}");
            ImSdk.getInstance().accessToken = "tok";
            Field queue = VolleyUtil.class.getDeclaredField("queue"); // one left by an earlier test answers to its looper
            queue.setAccessible(true);
            // Setting the static field to null drops the queue left behind by an earlier test.
            queue.set(null, null);
            ChatGroupPo chat = new ChatGroupPo(); // a chat whose order has a child order c1
            chat.groupId = "gid1";
            // param holds the parent order o1 and a child order c1 with packType 3.
            chat.param = "{\"orderId\":\"o1\",\"childOrder\":{\"orderId\":\"c1\",\"packType\":3}}";
            // The group is saved before the screen is built, so it is already in the store when
            // the screen looks up gid1.
            new ChatGroupDao().saveGroup(chat);
            Doctor2PatientHealthPlanChatActivity a = Robolectric.buildActivity(Doctor2PatientHealthPlanChatActivity.class, new Intent()
                    .putExtra("intent_extra_order_id", "o1").putExtra("intent_extra_group_id", "gid1")
                    .putExtra("intent_extra_group_name", "会诊")).setup().get();
            Field child = Doctor2PatientHealthPlanChatActivity.class.getDeclaredField("childOrderId");
            child.setAccessible(true); // set once the chat's business data is in, as before a doctor's tap
            // Reads the private field by reflection; the lambda cannot throw a checked exception,
            // so IllegalAccessException is rethrown as an AssertionError.
            EdcServer.await(() -> { try { return child.get(a) != null; } catch (IllegalAccessException e) { throw new AssertionError(e); } });
            Finger.layOutTwice(a.getWindow().getDecorView());
            click(a, R.id.handle_button);
            // The start follows the cureRecord/findByOrder reply, so the test waits with peek,
            // which leaves the intent in place, and then takes it with get.
            EdcServer.await(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
            Intent open = shadowOf(a).getNextStartedActivityForResult().intent;
            assertEquals(CreateCareSummaryActivity.class.getName(), open.getComponent().getClassName());
            // g9 and its name come from the record reply, not from the gid1 and 会诊 extras of the
            // chat.
            assertEquals("g9", open.getStringExtra("groupId"));
            assertEquals("心血管集团", open.getStringExtra("groupName"));
        }
    }

    @Test
    public void patientCourseShowsTheCaseHistoryPage() {
        // userId and accessToken are expected in the page URL as doctorId and access_token.
        ImSdk.getInstance().userId = "doc1";
        ImSdk.getInstance().accessToken = "tok";
        // orderCaseEditable false is what makes the URL end with &noEdit=1.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), PatientCourseActivity.class)
                .putExtra("patientId", "p1").putExtra("illCaseInfoId", "c1").putExtra("orderCaseEditable", false);
        // The controller is kept so that the screen can be paused, stopped and destroyed at the
        // end.
        ActivityController<PatientCourseActivity> screen = Robolectric.buildActivity(PatientCourseActivity.class, in).setup();
        PatientCourseActivity a = screen.get();
        // the Cordova web view in the screen's container loads the doctor's page for this patient
        String url = shadowOf((WebView) a.findViewById(R.id.cordova_web_view_id)).getLastLoadedUrl();
        assertTrue(url, url.contains("casehistory/web/#/edc_casehistory/doctor?access_token=tok&doctorId=doc1&patientId=p1&"));
        assertTrue(url, url.endsWith("&noEdit=1"));
        // the consult button takes the case on to the order screen
        click(a, R.id.send_consult);
        // The order screen is started with startActivity, not for a result, so the plain getter is
        // used here.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(EditOrderCaseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c1", next.getStringExtra("illCaseInfoId"));
        assertTrue(a.isFinishing());
        // the finished screen goes, as on a device: that ends its page load, which never finishes here and
        // whose 20 s time-out would otherwise show an error dialog in a later test
        screen.pause().stop().destroy();
    }

    /**
     * Depth-first search that returns v itself if it is a TextView whose text equals text exactly,
     * otherwise the first match among its children in child order, or null if none matches. The
     * loop condition is false for a view that is not a ViewGroup, so leaves end the search at
     * once.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void handleNewIllCase() throws Exception {
        try (EdcServer server = new EdcServer()) {
            // The reply is keyed by a path that holds the request id 42, which is the same value
            // as c.id below.
            server.replies.put("illhistory/maintainApply/42/handled", "{\"resultCode\":1,\"data\":{\"success\":true}}");
            // The case is passed whole in the start_data extra; user and picUrls are given empty
            // values rather than left null.
            TodoIllCase c = new TodoIllCase(); // as PaidIllCaseActivity opens it
            c.id = "42";
            c.userId = "pu1";
            c.user = new PatientDetail();
            c.picUrls = new ArrayList<>();
            HandleNewIllCaseActivity a = Robolectric.buildActivity(HandleNewIllCaseActivity.class,
                    new Intent().putExtra("start_data", c)).setup().get();
            click(a, R.id.btn_add); // a new record for this patient
            Intent add = shadowOf(a).getNextStartedActivity();
            assertEquals(AddPatientActivity.class.getName(), add.getComponent().getClassName());
            // The case's userId pu1 is handed on as the patientId extra.
            assertEquals("pu1", add.getStringExtra("patientId"));

            click(a, R.id.btn_right); // asks first; "已完成" marks the request handled
            // While the confirmation dialog is up, nothing has been sent to the handled path.
            assertTrue(server.to("handled").isEmpty());
            // The dialog's button is found by its text in the dialog window's view tree and
            // clicked directly.
            withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "已完成").performClick();
            EdcServer.await(a::isFinishing);
            // Exactly one handled request is expected, sent only after the confirmation.
            assertEquals(1, server.to("illhistory/maintainApply/42/handled").size());
            assertEquals("处理完成", ShadowToast.getTextOfLatestToast());
        }
    }

    /** CheckProjectActivity as the chat screen opens it, with the check-item and target replies. */
    private static CheckProjectActivity openCheckProject(EdcServer server) {
        // Two leaf check items, c1 and c2; the search reply below returns only c2.
        server.replies.put("base/getCheckSuggest", "{\"resultCode\":1,\"data\":[{\"id\":\"c1\",\"name\":\"血常规\",\"leaf\":true},"
                + "{\"id\":\"c2\",\"name\":\"肝功能\",\"leaf\":true}]}");
        server.replies.put("base/searchCheckSuggest", "{\"resultCode\":1,\"data\":[{\"id\":\"c2\",\"name\":\"肝功能\",\"leaf\":true}]}");
        // Targets per item: one target for c1, two for c2; the counts awaited in the tests rest on
        // these numbers.
        server.replies.put("getCheckSuggestItemList/c1", "{\"resultCode\":1,\"data\":[{\"id\":\"t1\",\"name\":\"白细胞\"}]}");
        server.replies.put("getCheckSuggestItemList/c2", "{\"resultCode\":1,\"data\":[{\"id\":\"t2\",\"name\":\"ALT\"},"
                + "{\"id\":\"t3\",\"name\":\"AST\"}]}");
        CheckProjectHelper.helper = null; // one shared instance, kept from an earlier screen otherwise
        // The gid, orderId and patientSex extras are set the way the chat screen sends them.
        return Robolectric.buildActivity(CheckProjectActivity.class, new Intent().putExtra("gid", "g1")
                .putExtra("orderId", "o1").putExtra("patientSex", "1")).setup().get();
    }

    /** Opens the check-item chooser from the check-project screen and waits for its list. */
    private static AttentionSelectActivity openChooser(CheckProjectActivity cp) throws Exception {
        click(cp, R.id.check_project_lay);
        // The chooser is built from the intent the check-project screen started, so it gets the
        // same extras.
        AttentionSelectActivity pick = Robolectric.buildActivity(AttentionSelectActivity.class,
                shadowOf(cp).getNextStartedActivity()).setup().get();
        ListView rows = pick.findViewById(R.id.officelistview);
        // Waits until both check items from the getCheckSuggest reply are listed.
        EdcServer.await(() -> rows.getAdapter().getCount() == 2);
        return pick;
    }

    /**
     * Builds a fresh row through getView with no recycled view and reads its checkbox, so the
     * result shows the adapter's checked state and not that of a row on screen.
     */
    private static boolean targetChecked(ListView targets, int i) {
        return ((CheckBox) targets.getAdapter().getView(i, null, targets).findViewById(R.id.target_cb)).isChecked();
    }

    @Test
    public void secondCheckProjectStartsWithNoTargetChecked() throws Exception {
        try (EdcServer server = new EdcServer()) {
            CheckProjectActivity cp = openCheckProject(server);
            ListView targets = cp.findViewById(R.id.listview);
            ((ListView) openChooser(cp).findViewById(R.id.officelistview)).performItemClick(null, 0, 0); // 血常规
            // Waits for the one target of the first item, 血常规.
            EdcServer.await(() -> targets.getAdapter() != null && targets.getAdapter().getCount() == 1);
            targets.performItemClick(targets.getAdapter().getView(0, null, targets), 0, 0);
            assertTrue(targetChecked(targets, 0));

            ((ListView) openChooser(cp).findViewById(R.id.officelistview)).performItemClick(null, 1, 1); // 肝功能
            // The second item, 肝功能, has two targets, so the wait is for a count of 2.
            EdcServer.await(() -> targets.getAdapter().getCount() == 2);
            assertEquals("肝功能", ((TextView) cp.findViewById(R.id.choice_check_project_txt)).getText().toString());
            // Neither row is checked: the check made for the first item does not carry over, even
            // though position 0 now holds a different target.
            assertFalse(targetChecked(targets, 0));
            assertFalse(targetChecked(targets, 1));
        }
    }

    @Test
    public void checkProjectFromSearch() throws Exception {
        try (EdcServer server = new EdcServer()) {
            CheckProjectActivity cp = openCheckProject(server);
            AttentionSelectActivity pick = openChooser(cp);
            // The chooser's search box opens a separate search screen instead of filtering in
            // place.
            click(pick, R.id.edit_search);
            Intent open = shadowOf(pick).getNextStartedActivity();
            assertEquals(AttentionSearchActivity.class.getName(), open.getComponent().getClassName());
            AttentionSearchActivity search = Robolectric.buildActivity(AttentionSearchActivity.class, open).setup().get();
            ((EditText) search.findViewById(R.id.edit_search)).setText("肝");
            ListView rows = ((PullToRefreshListView) search.findViewById(R.id.refreshlistview)).getRefreshableView();
            // Waits for the single search result past the header row.
            EdcServer.await(() -> rows.getAdapter().getCount() - rows.getHeaderViewsCount() == 1);
            // The typed text is expected in the request as text=肝.
            assertTrue(server.to("base/searchCheckSuggest").get(0).contains("text=肝"));
            rows.performItemClick(null, 1, 1); // row 1: the pull-to-refresh header is row 0

            // the picked item is the check project: its targets are fetched and shown
            ListView targets = cp.findViewById(R.id.listview);
            // Picking the search result makes it the check project: c2's two targets are fetched
            // and listed.
            EdcServer.await(() -> targets.getAdapter() != null && targets.getAdapter().getCount() == 2);
            assertEquals("肝功能", ((TextView) cp.findViewById(R.id.choice_check_project_txt)).getText().toString());
            // The targets of c2 are fetched exactly once.
            assertEquals(1, server.to("getCheckSuggestItemList/c2").size());
        }
    }
}
