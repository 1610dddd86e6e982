/*
 * Drives the doctor-side screens of the health plan library through Robolectric, end to end. Most
 * tests load canned replies into a LocalServer keyed by endpoint path. Each then builds a real
 * activity with the intent extras its caller would pass, clicks its views, and checks both the
 * rendered text and the text of the requests the server recorded. Network answers arrive
 * asynchronously, so assertions wait through LocalServer.until. Several tests chain screens: they
 * take the intent one activity started, build the next activity from it, and hand its result back
 * with receiveResult, so the extras passed between screens are checked too.
 */
package com.bellalia.healthplanlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ListView;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.bellalia.common.Finger;
import com.bellalia.common.json.JsonMananger;
import com.bellalia.common.utils.TimeUtils;
import com.bellalia.common.widget.CustomDialog;
import com.bellalia.edc.activity.CallPatientActivity;
import com.bellalia.edc.activity.CheckProjectDetailActivity;
import com.bellalia.healthplanlibrary.doctor.activity.CreateCareSummaryActivity;
import com.bellalia.healthplanlibrary.doctor.activity.FollowEditActivity;
import com.bellalia.healthplanlibrary.doctor.activity.FollowScheduleDetail;
import com.bellalia.healthplanlibrary.doctor.activity.FollowLibActivity;
import com.bellalia.healthplanlibrary.doctor.activity.HealthCareMainActivity;
import com.bellalia.healthplanlibrary.doctor.activity.HealthLibActivity;
import com.bellalia.healthplanlibrary.doctor.activity.HealthPatientActivity;
import com.bellalia.healthplanlibrary.doctor.activity.HealthWebActivity;
import com.bellalia.healthplanlibrary.doctor.activity.PlanCheckItemActivity;
import com.bellalia.healthplanlibrary.doctor.activity.PlanDetailActivity;
import com.bellalia.healthplanlibrary.doctor.activity.PlanEditActivity;
import com.bellalia.healthplanlibrary.doctor.activity.PlanDoneHelpActivity;
import com.bellalia.healthplanlibrary.doctor.activity.PlanEditInfoActivity;
import com.bellalia.healthplanlibrary.doctor.activity.PlanEditInfoPriceActivity;
import com.bellalia.healthplanlibrary.doctor.activity.PlanFeedbackActivity;
import com.bellalia.healthplanlibrary.doctor.activity.PlanMedicineManagerActivity;
import com.bellalia.healthplanlibrary.doctor.activity.PlanMedicineSetActivity;
import com.bellalia.healthplanlibrary.doctor.activity.PlanDoctorFenchengActivity;
import com.bellalia.healthplanlibrary.doctor.activity.PlanQrActivity;
import com.bellalia.healthplanlibrary.doctor.activity.PlanReplyActivity;
import com.bellalia.healthplanlibrary.doctor.adapter.HealthReplyAdapter;
import com.bellalia.healthplanlibrary.doctor.adapter.PlanOrderTimeAdapter;
import com.bellalia.healthplanlibrary.doctor.adapter.PlanPreviewAdapter;
import com.bellalia.healthplanlibrary.doctor.http.bean.CareTemplateDetailData;
import com.bellalia.healthplanlibrary.doctor.http.bean.DiseaseType;
import com.bellalia.healthplanlibrary.doctor.http.bean.Ghnr;
import com.bellalia.healthplanlibrary.doctor.utils.helper.CheckProjectHelper;
import com.bellalia.imsdk.ImSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.Collections;

/** The doctor side's jobs through its real screens. */
@RunWith(RobolectricTestRunner.class)
public class DoctorSideTest {
    /**
     * Created anew for every test. replies maps an endpoint path to the body it answers with, seen
     * holds the requests received, and request(part) finds a recorded request by a piece of its
     * path, giving null until one has arrived.
     */
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        // Runs before the server is created. No test here sets doctorId=d1 or the department line
        // that later assertions expect, so they depend on the state this call leaves.
        HostDoctor.install();
        server = new LocalServer();
    }

    @After
    public void tearDown() {
        // Stopping the server after each test keeps one test's canned replies and recorded
        // requests from reaching the next.
        server.stop();
    }

    @Test
    public void planLibraryListsTheTemplatesOfTheDoctorGroup() throws Exception {
        // The price is in hundredths of a yuan: "2500" must show as 价格￥25 in the child row checked
        // below.
        server.replies.put("pack/care/queryCareTemplateStore", "{\"resultCode\":\"1\",\"data\":[{\"groupId\":\"g1\",\"countNum\":\"1\","
                + "\"gorupName\":\"常用计划\",\"careTemplates\":[{\"templateId\":\"t1\",\"careName\":\"糖尿病照护\",\"price\":\"2500\",\"status\":0}]}]}");
        HealthLibActivity a = Robolectric.buildActivity(HealthLibActivity.class).setup().get();
        final ExpandableListView list = a.findViewById(R.id.refreshlistview);
        // The list fills only after the asynchronous answer is parsed, so the test waits for the
        // single group before reading it.
        LocalServer.until(() -> list.getExpandableListAdapter().getGroupCount() == 1);

        String req = server.request("pack/care/queryCareTemplateStore");
        assertTrue(req, req.contains("doctorId=d1"));
        assertEquals(1, list.getExpandableListAdapter().getChildrenCount(0));
        // A null convertView makes the adapter build a fresh row for group 0, child 0, so the
        // check sees the bound text and not a recycled view.
        TextView price = list.getExpandableListAdapter().getChildView(0, 0, true, null, list).findViewById(R.id.tv_item_desc);
        assertEquals("价格￥25", price.getText().toString());
    }

    @Test
    public void planQrShowsThePriceInYuanAndTheDoctor() {
        // 1999 hundredths must show as ￥19.99, with the decimals kept. By contrast, 2500 in the
        // library test shows as ￥25 with none.
        Intent i = new Intent().putExtra("title", "糖尿病照护").putExtra("price", "1999").putExtra("qrCodePath", "");
        PlanQrActivity a = Robolectric.buildActivity(PlanQrActivity.class, i).setup().get();
        assertEquals("￥19.99", ((TextView) a.findViewById(R.id.tv_price)).getText().toString());
        // Neither the department nor the title comes from this intent, so both are read from the
        // doctor prepared in setUp.
        assertEquals("内分泌科 - 主任医师", ((TextView) a.findViewById(R.id.tv_item_desc)).getText().toString());
    }

    @Test
    public void replyToFeedbackIsSentAndClosesTheScreen() throws Exception {
        // One success reply is registered, and the count check further down proves only one
        // request ever went out.
        server.replies.put("pack/carenew/leaveMessage2", "{\"resultCode\":\"1\"}");
        Intent i = new Intent().putExtra("careItemId", "ci1").putExtra("answerSheetId", "as1");
        PlanReplyActivity a = Robolectric.buildActivity(PlanReplyActivity.class, i).setup().get();

        a.findViewById(R.id.tv_submit).performClick(); // empty message: refused, nothing sent
        // The empty-message refusal is seen through the screen staying open. The request count of
        // 1 below shows this first click sent nothing.
        assertFalse(a.isFinishing());
        ((EditText) a.findViewById(R.id.edit_desc)).setText("按时服药，一周后复查");
        a.findViewById(R.id.tv_submit).performClick();
        LocalServer.until(a::isFinishing);

        assertEquals(1, server.seen.size());
        String req = server.request("pack/carenew/leaveMessage2");
        // The typed text and both ids given as extras must travel together in the one
        // leaveMessage2 request.
        assertTrue(req, req.contains("message=按时服药，一周后复查") && req.contains("careItemId=ci1") && req.contains("answerSheetId=as1"));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void doctorSplitSettingsAreHandedBack() {
        // The switch states arrive as the strings "1" and "0". Flipping them below should flip
        // what comes back: the reminder goes 1 to 0 and the appointment flag goes 0 to 1.
        Intent i = new Intent().putExtra("userid", "d2").putExtra("fengcheng", "30").putExtra("balance", "70")
                .putExtra("isReceiveRemind", "1").putExtra("isProcessingAppointment", "0");
        PlanDoctorFenchengActivity a = Robolectric.buildActivity(PlanDoctorFenchengActivity.class, i).setup().get();
        // The remaining share is taken straight from the balance extra, 70, not recomputed from
        // the ratio of 30.
        assertEquals("剩余分成比例70%", ((TextView) a.findViewById(R.id.tv_balance)).getText().toString());
        ((EditText) a.findViewById(R.id.edit_price)).setText("40");
        ((CompoundButton) a.findViewById(R.id.btn_tixing)).setChecked(false);
        ((CompoundButton) a.findViewById(R.id.btn_appointment)).setChecked(true);
        a.findViewById(R.id.btn_submit).performClick();

        // No server call is involved: the result intent and code are set by the submit click
        // itself, so they can be read right away.
        Intent back = shadowOf(a).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("d2", back.getStringExtra("userid"));
        assertEquals("40", back.getStringExtra("fengcheng"));
        assertEquals("0", back.getStringExtra("isReceiveRemind"));
        assertEquals("1", back.getStringExtra("isProcessingAppointment"));
    }

    /** A cleared ratio is not handed back, so the manager screen never parses an empty ratio. */
    @Test
    public void clearedDoctorSplitIsNotHandedBack() {
        Intent i = new Intent().putExtra("userid", "d2").putExtra("fengcheng", "30").putExtra("balance", "70");
        PlanDoctorFenchengActivity a = Robolectric.buildActivity(PlanDoctorFenchengActivity.class, i).setup().get();
        ((EditText) a.findViewById(R.id.edit_price)).setText("");
        a.findViewById(R.id.btn_submit).performClick();
        // Still open after submit means no result was set, so the empty ratio never reaches the
        // caller.
        assertFalse(a.isFinishing());
    }

    @Test
    public void planDetailShowsTheTemplateAndAddsItToTheDoctorsPlans() throws Exception {
        // Here the price is a JSON number, 3000, and must show as ￥30. helpTimes 3 and count 2
        // feed the help and drug-care labels checked below.
        server.replies.put("pack/care/queryCareTemplateDetail", "{\"resultCode\":\"1\",\"data\":{\"templateId\":\"t1\","
                + "\"careName\":\"高血压随访\",\"careDesc\":\"三个月\",\"price\":3000,\"helpTimes\":\"3\",\"count\":\"2\",\"isAdded\":0}}");
        server.replies.put("pack/pack/add", "{\"resultCode\":\"1\"}");
        PlanDetailActivity a = Robolectric.buildActivity(PlanDetailActivity.class,
                new Intent().putExtra("templateId", "t1").putExtra("status", "0")).setup().get();
        final TextView name = a.findViewById(R.id.tv_name);
        // The name is used as the signal that the detail answer has been rendered. The other
        // labels come from the same answer, so they can be read right after.
        LocalServer.until(() -> "高血压随访".contentEquals(name.getText()));
        assertTrue(server.request("queryCareTemplateDetail").contains("templateId=t1"));
        assertEquals("￥30", ((TextView) a.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("求助次数：3次", ((TextView) a.findViewById(R.id.tv_help)).getText().toString());
        assertEquals("用药关怀（2）", ((TextView) a.findViewById(R.id.tv_drugnum)).getText().toString());

        a.findViewById(R.id.tv_submit).performClick();
        LocalServer.until(a::isFinishing);
        String add = server.request("pack/pack/add");
        // packType 3 here and packType 4 in the follow-up library test tell the two kinds of
        // template apart in the same pack/pack/add call.
        assertTrue(add, add.contains("careTemplateId=t1") && add.contains("packType=3"));
        // The screen closes with its own PACKCAREADD code rather than RESULT_OK, so a caller can
        // tell that a plan was added.
        assertEquals(PlanDetailActivity.PACKCAREADD, shadowOf(a).getResultCode());
    }

    @Test
    public void followUpLibraryListsPlansAndAddsOne() throws Exception {
        server.replies.put("pack/care/queryFollowStore", "{\"resultCode\":\"1\",\"data\":[{\"groupId\":\"g1\",\"gorupName\":\"术后\","
                + "\"countNum\":\"1\",\"careTemplates\":[{\"templateId\":\"f1\",\"groupId\":\"g1\",\"careName\":\"术后随访\",\"status\":0}]}]}");
        server.replies.put("pack/pack/add", "{\"resultCode\":\"1\"}");
        FollowLibActivity a = Robolectric.buildActivity(FollowLibActivity.class).setup().get();
        final ExpandableListView list = a.findViewById(R.id.refreshlistview);
        // Before the first answer the adapter may still be null, so that is checked before the
        // group count.
        LocalServer.until(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 1);
        // This store is queried with the key doctorsId, unlike the doctorId used by the care
        // template store.
        assertTrue(server.request("queryFollowStore").contains("doctorsId=d1"));

        View child = list.getExpandableListAdapter().getChildView(0, 0, true, null, list);
        assertEquals("术后随访", ((TextView) child.findViewById(R.id.tv_item_name)).getText().toString());
        // The send button lives inside the child row. The add request must carry that row's
        // template id and its group id g1.
        child.findViewById(R.id.tv_send).performClick();
        // Adding does not close the library, so the test waits for the request itself rather than
        // for the screen to finish.
        LocalServer.until(() -> server.request("pack/pack/add") != null);
        String add = server.request("pack/pack/add");
        assertTrue(add, add.contains("careTemplateId=f1") && add.contains("packType=4") && add.contains("groupId=g1"));
    }

    @Test
    public void carePlanWebPageOpensTheLinkTheServerMakesForTheOrder() throws Exception {
        server.replies.put("pack/carePlan/generateLinkByCarePlan", "{\"resultCode\":\"1\",\"data\":{\"carePlanUrl\":\"http://127.0.0.1/plan/o1.html\"}}");
        HealthWebActivity a = Robolectric.buildActivity(HealthWebActivity.class,
                new Intent().putExtra("orderId", "o1").putExtra("type", "2")).setup().get();
        final WebView web = a.findViewById(R.id.webview);
        LocalServer.until(() -> "http://127.0.0.1/plan/o1.html".equals(shadowOf(web).getLastLoadedUrl()));
        String req = server.request("generateLinkByCarePlan");
        // Both the order id and the type extra must be forwarded when the link is requested.
        assertTrue(req, req.contains("orderId=o1") && req.contains("type=2"));
    }

    @Test
    public void medicineManagerLoadsThePlansDrugsAndEntersEditMode() throws Exception {
        // An empty data array is the no-drugs case, shown as 暂无用药 until edit mode changes the
        // prompt.
        server.replies.put("pack/carenew/findMedicalCare", "{\"resultCode\":\"1\",\"data\":[]}");
        // as the plan edit screen opens it: the plan's id comes as "careItemId"
        Intent i = new Intent().putExtra("from", PlanEditActivity.class.getSimpleName()).putExtra("careItemId", "cp1");
        PlanMedicineManagerActivity a = Robolectric.buildActivity(PlanMedicineManagerActivity.class, i).setup().get();
        final TextView empty = a.findViewById(R.id.tv_empty);
        LocalServer.until(() -> "暂无用药".contentEquals(empty.getText()));
        // The id arrives as careItemId but is sent to the server as carePlanId.
        assertTrue(server.request("findMedicalCare").contains("carePlanId=cp1"));

        TextView edit = a.findViewById(R.id.tv_right);
        assertEquals(View.VISIBLE, edit.getVisibility());
        assertEquals("编辑", edit.getText().toString());
        // One click switches to edit mode: the right button becomes 保存, the add-drug row appears
        // and the empty text asks for a new drug.
        edit.performClick();
        assertEquals("保存", edit.getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_addDrug).getVisibility());
        assertEquals("暂无用药，请新增", empty.getText().toString());
    }

    /** In edit mode the back button asks before dropping the edits; the screen stays until confirmed. */
    @Test
    public void medicineManagerBackInEditModeAsksBeforeDiscarding() throws Exception {
        server.replies.put("pack/carenew/findMedicalCare", "{\"resultCode\":\"1\",\"data\":[]}");
        Intent i = new Intent().putExtra("from", PlanEditActivity.class.getSimpleName()).putExtra("careItemId", "cp1");
        PlanMedicineManagerActivity a = Robolectric.buildActivity(PlanMedicineManagerActivity.class, i).setup().get();
        // The test waits for the load so that the edit toggle acts on a screen whose data has
        // arrived.
        LocalServer.until(() -> server.request("findMedicalCare") != null);
        a.findViewById(R.id.tv_right).performClick(); // "编辑"

        a.findViewById(R.id.btn_back).performClick();
        // Back in edit mode must not close the screen. The confirmation dialog is left unanswered,
        // so the screen stays.
        assertFalse(a.isFinishing());
        CustomDialog ask = (CustomDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
    }

    /** The "添加" entry of "my plans" opens the plan library for a certified doctor. */
    @Test
    public void carePlansAddOpensThePlanLibrary() {
        HealthCareMainActivity a = Robolectric.buildActivity(HealthCareMainActivity.class).setup().get(); // as MeFragment opens it
        a.findViewById(R.id.tv_care_add).performClick();
        // The library is started for a result, so it is read from the started-for-result queue
        // rather than with getNextStartedActivity.
        ShadowActivity.IntentForResult open = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(HealthLibActivity.class.getName(), open.intent.getComponent().getClassName());
    }

    @Test
    public void followUpPlanNameIsEditedAndShown() throws Exception {
        server.replies.put("pack/carePlan/queryCarePlanByOne", "{\"resultCode\":\"1\",\"data\":{\"careName\":\"术后随访\",\"careDesc\":\"一个月\"}}");
        // The update reply lets the field editor finish after saving the new name.
        server.replies.put("pack/pack/update", "{\"resultCode\":\"1\"}");
        FollowEditActivity f = Robolectric.buildActivity(FollowEditActivity.class, new Intent().putExtra("packId", "p1")).setup().get();
        final TextView name = f.findViewById(R.id.tv_name);
        // The name row does nothing until the plan has loaded (see
        // followUpNameRowWaitsForThePlan), so the test waits for the loaded name first.
        LocalServer.until(() -> "术后随访".contentEquals(name.getText()));

        // the name row opens the plan field editor in name mode
        f.findViewById(R.id.layout_name).performClick();
        Intent edit = shadowOf(f).getNextStartedActivity();
        assertEquals(PlanEditInfoActivity.class.getName(), edit.getComponent().getClassName());
        // The editor is built from the very intent the follow-up screen started, so the extras it
        // reads are exactly the ones the app passes.
        PlanEditInfoActivity e = Robolectric.buildActivity(PlanEditInfoActivity.class, edit).setup().get();
        ((EditText) e.findViewById(R.id.edit_name)).setText("术后三月随访");
        e.findViewById(R.id.btn_submit).performClick();
        LocalServer.until(e::isFinishing);
        String req = server.request("pack/pack/update");
        // A name edit must send the pack id and must leave out any price field.
        assertTrue(req, req.contains("id=p1") && !req.contains("price="));
        // RESULT_NAME tells the caller which field came back.
        assertEquals(PlanEditInfoActivity.RESULT_NAME, shadowOf(e).getResultCode());

        // the new name comes back to the follow-up screen
        shadowOf(f).receiveResult(edit, shadowOf(e).getResultCode(), shadowOf(e).getResultIntent());
        assertEquals("术后三月随访", name.getText().toString());
    }

    /** The plan goes to the picked patient at the care-plan service. */
    @Test
    public void planIsSentToThePickedPatient() throws Exception {
        server.replies.put("doctor/getAllMyPatients", PATIENTS);
        server.replies.put("pack/carePlan/sendPayOrderByNotice3", "{\"resultCode\":\"1\",\"data\":[{\"ifNewOrder\":true,\"patient\":{\"userName\":\"张三\"}}]}");
        // Coming from the plan edit screen with a packId, the pick is sent as a plan notice. The
        // request must carry pk1, the picked patient p1 and orderType 4.
        HealthPatientActivity a = pickPatient(new Intent().putExtra("packId", "pk1").putExtra("from", PlanEditActivity.class.getSimpleName()));
        LocalServer.until(a::isFinishing);
        String req = server.request("pack/carePlan/sendPayOrderByNotice3");
        assertTrue(req, req.contains("packId=pk1") && req.contains("patientIds=p1") && req.contains("orderType=4"));
    }

    /** A fee bill answered with a server error page leaves the screen up. */
    @Test
    public void feeBillAnsweredWithAnErrorPageKeepsTheScreen() throws Exception {
        server.replies.put("doctor/getAllMyPatients", PATIENTS);
        // An HTML error page stands where the JSON answer should be, so parsing the reply cannot
        // yield a result code.
        server.replies.put("pack/feebill/sendFeeBill", "<html><body>502 Bad Gateway</body></html>");
        ImSdk.getInstance().accessToken = "tok"; // signed in
        HealthPatientActivity a = pickPatient(new Intent().putExtra("serviceItemId", "s1").putExtra("price", "100")
                .putExtra("hospitalId", "h1").putExtra("groupId", "g1"));
        // The test waits until the bill request was made and the loading dialog is gone, so the
        // check below sees the settled screen.
        LocalServer.until(() -> server.request("sendFeeBill") != null && !a.mDialog.isShowing());
        assertFalse(a.isFinishing());
    }

    /**
     * One untagged patient, p1 named 张三, is enough for the picker to show a single row to tap.
     */
    private static final String PATIENTS = "{\"resultCode\":\"1\",\"data\":{\"tags\":[],\"users\":[{\"patientId\":\"p1\",\"name\":\"张三\"}]}}";

    /** Opens the patient picker, taps 张三 and then 发送. */
    private HealthPatientActivity pickPatient(Intent i) throws Exception {
        HealthPatientActivity a = Robolectric.buildActivity(HealthPatientActivity.class, i).setup().get();
        // The rows appear only after getAllMyPatients answers, so the test waits for the 张三 text
        // before tapping its row and then the add button.
        LocalServer.until(() -> Finger.text(a.getWindow().getDecorView(), "张三") != null);
        Finger.tapRow(Finger.text(a.getWindow().getDecorView(), "张三"));
        a.findViewById(R.id.btn_add).performClick();
        return a;
    }

    /** After a refused submit, 发送建议 again sends the same check time as the first time. */
    @Test
    public void careSummarySentAgainKeepsTheCheckTime() throws Exception {
        ImSdk.getInstance().accessToken = "tok"; // signed in
        CreateCareSummaryActivity a = Robolectric.buildActivity(CreateCareSummaryActivity.class, new Intent().putExtra("orderId", "o1")).setup().get();
        // A check item built by hand, with id k1 and name 血常规, stands for what the check picker
        // returns.
        DiseaseType check = new DiseaseType();
        check.setId("k1");
        check.setName("血常规");
        a.upAttations(Collections.singletonList(check)); // as the check picker hands it back
        // Tapping the item's row brings up a dialog; confirming it sets the check time that both
        // submits must carry.
        Finger.tapRow(Finger.text(a.getWindow().getDecorView(), "血常规"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        a.findViewById(R.id.finish).performClick(); // refused by the server
        LocalServer.until(() -> server.request("createInstruct") != null);
        // Clearing the recorded requests makes the next lookup find only the second submit's
        // createInstruct request.
        server.seen.clear();
        a.findViewById(R.id.finish).performClick();
        LocalServer.until(() -> server.request("createInstruct") != null);
        String again = server.request("createInstruct");
        // The expected time is built from today's date with the same TimeUtils calls, so the
        // assertion does not depend on when it runs. It must appear as a JSON string field.
        String time = TimeUtils.s_str_2_long(TimeUtils.getTimeDay()) + "";
        assertTrue(again, again.contains("\"suggestCheckTime\":\"" + time + "\""));
    }

    /** Before the plan has loaded, the name row opens nothing and the screen stays. */
    @Test
    public void followUpNameRowWaitsForThePlan() {
        // No queryCarePlanByOne reply is registered, so the plan never loads.
        FollowEditActivity f = Robolectric.buildActivity(FollowEditActivity.class, new Intent().putExtra("packId", "p1")).setup().get();
        f.findViewById(R.id.layout_name).performClick();
        // Nothing was started, so the name editor cannot open on an unloaded plan.
        assertNull(shadowOf(f).getNextStartedActivity());
    }

    /**
     * %s is the times-per-period value. With periodNum 1, periodUnit 天, quantity 1 and unit 片,
     * times 3 shows as "成人, 1天3次, 每次1片".
     */
    private static final String USAGE = "{\"patients\":\"成人\",\"method\":\"口服\",\"periodNum\":\"1\",\"periodUnit\":\"天\","
            + "\"times\":\"%s\",\"quantity\":\"1\",\"unit\":\"片\"}";
    /**
     * The format arguments are taken in order: goodsId, title, specification, then the embedded
     * usage's times. For example, format(DRUG, "g2", "阿卡波糖", "50mg", "3") gives drug g2 at three
     * times a day.
     */
    private static final String DRUG = "{\"goodsId\":\"%s\",\"title\":\"%s\",\"specification\":\"%s\",\"dateSeq\":\"1\","
            + "\"totalQuantity\":{\"quantity\":2,\"unit\":\"盒\",\"days\":\"7\"},\"usage\":" + USAGE + "}";

    /** A standard usage picked for the second drug goes back to that row, and the set screen gets the plan's day range. */
    @Test
    public void standardUsagePickedForADrugReplacesThatDrugsRow() throws Exception {
        // Both drugs start at three times a day. The only standard usage offered for g2 says two
        // times, so after the pick only the second row should change.
        server.replies.put("pack/carenew/findMedicalCare", "{\"resultCode\":\"1\",\"data\":[" + String.format(DRUG, "g1", "二甲双胍", "0.5g", "3")
                + "," + String.format(DRUG, "g2", "阿卡波糖", "50mg", "3") + "]}");
        server.replies.put("cureRecord/getUsageByDrugId", "{\"resultCode\":\"1\",\"data\":{\"goodsId\":\"g2\",\"usages\":["
                + String.format(USAGE, "2") + "]}}");
        // Here the plan id is given under the key CarePlanId. executeTime 60 is the day range that
        // must reach the set screen unchanged.
        Intent i = new Intent().putExtra("from", PlanEditActivity.class.getSimpleName()).putExtra("CarePlanId", "cp1").putExtra("executeTime", 60);
        PlanMedicineManagerActivity a = Robolectric.buildActivity(PlanMedicineManagerActivity.class, i).setup().get();
        final ListView list = a.findViewById(R.id.refreshlistview);
        LocalServer.until(() -> list.getAdapter().getCount() == 2);

        // The top part of the second row opens that drug's usage sheet, which asks the server for
        // usages of drug g2.
        list.getAdapter().getView(1, null, list).findViewById(R.id.layout_top).performClick(); // the second drug's usage sheet
        final ListView usages = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        LocalServer.until(() -> usages.getAdapter().getCount() == 1);
        assertTrue(server.request("getUsageByDrugId").contains("drugId=g2"));
        // Picking the one usage opens the set screen with that drug and usage, rather than writing
        // the row directly.
        usages.performItemClick(null, 0, 0);
        Intent set = shadowOf(a).getNextStartedActivity();
        assertEquals(60, set.getIntExtra("executeTime", 0));
        PlanMedicineSetActivity s = Robolectric.buildActivity(PlanMedicineSetActivity.class, set).setup().get();
        // The set screen shows the second drug's specification, 50mg, which proves it got that
        // row's drug and not the first one.
        assertEquals("50mg", ((TextView) s.findViewById(R.id.tv_total)).getText().toString());
        s.findViewById(R.id.tv_save).performClick();
        // Handing the set screen's result back is what rewrites the drug row.
        shadowOf(a).receiveResult(set, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());

        // Both rows are rebuilt from the adapter. Names and order must be unchanged, the first row
        // must keep 3次 and the second must now read 2次.
        View first = list.getAdapter().getView(0, null, list), second = list.getAdapter().getView(1, null, list);
        assertEquals("二甲双胍", ((TextView) first.findViewById(R.id.tv_item_name)).getText().toString());
        assertEquals("阿卡波糖", ((TextView) second.findViewById(R.id.tv_item_name)).getText().toString());
        assertEquals("成人, 1天3次, 每次1片", ((TextView) first.findViewById(R.id.tv_info)).getText().toString());
        assertEquals("成人, 1天2次, 每次1片", ((TextView) second.findViewById(R.id.tv_info)).getText().toString());
    }

    @Test
    public void priceRowOpensThePriceScreenWithTheLoadedPlan() throws Exception {
        // price 2500 (hundredths) must show as ￥25 on both screens, and helpTimes 3 as 3次 on the
        // price screen.
        server.replies.put("pack/carePlan/queryCarePlanByOne", "{\"resultCode\":\"1\",\"data\":{\"careName\":\"糖尿病照护\","
                + "\"careDesc\":\"三个月\",\"price\":2500,\"status\":\"1\",\"helpTimes\":\"3\"}}");
        PlanEditActivity a = Robolectric.buildActivity(PlanEditActivity.class, new Intent().putExtra("id", "p1").putExtra("groupId", "g1")).setup().get();
        final TextView price = a.findViewById(R.id.tv_price);
        // Waiting on the shown price also makes sure the loaded plan is in place before the price
        // row is tapped.
        LocalServer.until(() -> "￥25".contentEquals(price.getText()));

        a.findViewById(R.id.layout_price).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(PlanEditInfoPriceActivity.class.getName(), open.getComponent().getClassName());
        // The pack id and group id from this screen's intent must pass through to the price
        // screen.
        assertEquals("p1", open.getStringExtra("id"));
        assertEquals("g1", open.getStringExtra("groupId"));
        assertEquals("糖尿病照护", open.getStringExtra("careName"));
        assertEquals("2500", open.getStringExtra("price")); // hundredths, as the price screen sends it
        assertEquals("三个月", open.getStringExtra("description"));
        PlanEditInfoPriceActivity p = Robolectric.buildActivity(PlanEditInfoPriceActivity.class, open).setup().get();
        assertEquals("￥25", ((TextView) p.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("3次", ((TextView) p.findViewById(R.id.tv_helpnum)).getText().toString());
    }

    /** After a price edit, the editor opens again on the new price, not on the loaded one. */
    @Test
    public void secondPriceEditStartsFromTheNewPrice() {
        // The loaded plan is handed over as a bean under data. The price extra of 2500 is what the
        // first edit starts from.
        CareTemplateDetailData data = JsonMananger.jsonToBean("{\"careName\":\"糖尿病照护\",\"price\":2500}", CareTemplateDetailData.class);
        PlanEditInfoPriceActivity a = Robolectric.buildActivity(PlanEditInfoPriceActivity.class,
                new Intent().putExtra("id", "p1").putExtra("price", "2500").putExtra("data", data)).setup().get();
        TextView price = a.findViewById(R.id.tv_price);
        Finger.tap(price);
        Intent edit = shadowOf(a).getNextStartedActivity();
        // Simulates the editor handing back 3000 under RESULT_PRICE. It must then show as ￥30.
        shadowOf(a).receiveResult(edit, PlanEditInfoPriceActivity.RESULT_PRICE, new Intent().putExtra("price", "3000"));
        assertEquals("￥30", price.getText().toString());
        Finger.tap(price);
        // The reopened editor must get "30", the yuan form of the new 3000, and not anything built
        // from the loaded 2500.
        assertEquals("30", shadowOf(a).getNextStartedActivity().getStringExtra("price"));
    }

    /** An order's care-time rows show their item's title (in the header and as the name) and send time, also on a reused row; a type 2 row has no arrow. */
    @Test
    public void orderTimeRowsShowTheirItems() {
        PlanOrderTimeAdapter adapter = new PlanOrderTimeAdapter(RuntimeEnvironment.getApplication(), null);
        adapter.setDataSet(JsonMananger.jsonToList("[{\"title\":\"病情跟踪\",\"sendTime\":\"01-02 09:00\"},"
                + "{\"title\":\"用药关怀\",\"sendTime\":\"01-03 09:00\",\"type\":2}]", Ghnr.class));
        // Row 1 is bound into the view first made for row 0. A rebind that missed a field would
        // leave 病情跟踪 or its time showing.
        View row = adapter.getView(1, adapter.getView(0, null, null), null);
        assertEquals("用药关怀", ((TextView) row.findViewById(R.id.catalog)).getText().toString());
        assertEquals("01-03 09:00", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("用药关怀", ((TextView) row.findViewById(R.id.tv_item_name)).getText().toString());
        // Only the second item has type 2, so the reused row must hide the arrow that row 0
        // showed.
        assertEquals(View.GONE, row.findViewById(R.id.img_arrow).getVisibility());
    }

    /** A plan preview's rows show their item's title, in the header and as the name, also on a reused row. */
    @Test
    public void planPreviewRowsShowTheirItems() {
        PlanPreviewAdapter adapter = new PlanPreviewAdapter(RuntimeEnvironment.getApplication());
        adapter.setDataSet(JsonMananger.jsonToList("[{\"title\":\"病情跟踪\"},{\"title\":\"用药关怀\"}]", Ghnr.class));
        // Same reuse as the order-time rows: the view bound for 病情跟踪 must show 用药关怀 in both
        // places.
        View row = adapter.getView(1, adapter.getView(0, null, null), null);
        assertEquals("用药关怀", ((TextView) row.findViewById(R.id.catalog)).getText().toString());
        assertEquals("用药关怀", ((TextView) row.findViewById(R.id.tv_item_name)).getText().toString());
    }

    /** Tapping a reply's voice clip animates that reply's icon. */
    @Test
    public void tappedVoiceReplyAnimatesItsOwnRow() throws Exception {
        // Two replies, each with its own voice URL, so the test can tell which row's animation
        // started.
        server.replies.put("pack/carenew/getMessage", "{\"resultCode\":\"1\",\"data\":[{\"userName\":\"王医生\",\"voice\":\"http://127.0.0.1/v/a.amr\"},"
                + "{\"userName\":\"李医生\",\"voice\":\"http://127.0.0.1/v/b.amr\"}]}");
        PlanFeedbackActivity a = Robolectric.buildActivity(PlanFeedbackActivity.class,
                new Intent().putExtra("careItemId", "ci1").putExtra("answerSheetId", "as1")).setup().get();
        final ListView replies = a.findViewById(R.id.replylistview);
        LocalServer.until(() -> replies.getAdapter().getCount() == 2);
        HealthReplyAdapter adapter = (HealthReplyAdapter) replies.getAdapter();
        // An empty file at the name the adapter gives the first clip, placed in the adapter's
        // voice directory, so playback needs no download.
        File clip = new File(adapter.mVoicesDir, "a.amr"); // already downloaded
        clip.getParentFile().mkdirs();
        clip.createNewFile();
        // Registers the clip's path with the MediaPlayer shadow, giving a 5000 ms duration and no
        // preparation delay, so playback can start at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getPath()), new ShadowMediaPlayer.MediaInfo(5000, 0));

        // Each row is built fresh, so each has its own animation drawable and a shared one cannot
        // pass the test.
        View first = adapter.getView(0, null, replies), second = adapter.getView(1, null, replies);
        AnimationDrawable firstAnim = voiceAnim(first), secondAnim = voiceAnim(second);
        assertFalse(firstAnim.isRunning());
        first.findViewById(R.id.voice_layout).performClick();
        assertTrue(firstAnim.isRunning());
        assertFalse(secondAnim.isRunning());
    }

    private static AnimationDrawable voiceAnim(View row) {
        // Throws ClassCastException if the play icon's background is not an AnimationDrawable.
        return (AnimationDrawable) row.findViewById(R.id.play_anim).getBackground();
    }

    @Test
    public void callBackButtonOpensTheCallScreen() {
        PlanDoneHelpActivity a = Robolectric.buildActivity(PlanDoneHelpActivity.class,
                new Intent().putExtra("orderId", "o1").putExtra("groupId", "g1").putExtra("patientId", "p1")).setup().get();
        a.findViewById(R.id.tv_phoneReply).performClick();
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals("o1", call.getStringExtra("orderId"));
        // The call intent is resolved through the package manager as the system would resolve it,
        // so its action or component must lead to CallPatientActivity.
        ResolveInfo target = a.getPackageManager().resolveActivity(call, PackageManager.MATCH_DEFAULT_ONLY);
        assertTrue("nothing handles " + call.getAction(), target != null);
        assertEquals(CallPatientActivity.class.getName(), target.activityInfo.name);
    }

    @Test
    public void acceptingACareOrderStartsIt() throws Exception {
        // The order id is part of the path here, and the result code is the number 1 rather than
        // the string.
        server.replies.put("health/order3/beginCare2/o9", "{\"resultCode\":1,\"data\":{\"msgGroupId\":\"g9\"}}");
        FollowScheduleDetail a = Robolectric.buildActivity(FollowScheduleDetail.class,
                new Intent().putExtra("is_care_v2", true).putExtra("orderId", "o9").putExtra("TemplateId", "t9")).setup().get();
        a.findViewById(R.id.btn_confirm).performClick();
        LocalServer.until(a::isFinishing);
        String req = server.request("beginCare2/o9");
        // The TemplateId extra must be sent as followId when care begins.
        assertTrue(req, req.contains("followId=t9"));
    }

    /** An answer without a result code still ends the wait: the loading dialog closes. */
    @Test
    public void answerWithoutAResultCodeClosesTheLoadingDialog() throws Exception {
        // The answer has a message but no resultCode.
        server.replies.put("pack/carenew/getCheckItemDetail", "{\"resultMsg\":\"ok\"}");
        PlanCheckItemActivity a = Robolectric.buildActivity(PlanCheckItemActivity.class, new Intent().putExtra("careItemId", "ci1")).setup().get();
        // This wait is the whole check. It is met only once the request is recorded and the
        // loading dialog has closed.
        LocalServer.until(() -> server.request("getCheckItemDetail") != null && !a.mDialog.isShowing());
    }

    /**
     * Shared by both check item tests. The attention text 空腹 is what the detail screen shows in
     * its tip.
     */
    private static final String CHECK_ITEM = "{\"resultCode\":\"1\",\"data\":{\"checkupName\":\"血常规\",\"attention\":\"空腹\"}}";

    /** A check item opened while the plan's check screen is still up shows its own answer. */
    @Test
    public void checkItemOpenedOverThePlanCheckScreenShowsItsAnswer() throws Exception {
        server.replies.put("checkbill/getCheckItem", CHECK_ITEM);
        // Clears the static helper so the test does not start with one left over from another
        // test.
        CheckProjectHelper.helper = null;
        // The plan check screen is built and left open, so the detail screen below opens on top of
        // it. No reply is registered for that screen's own request.
        Robolectric.buildActivity(PlanCheckItemActivity.class, new Intent().putExtra("careItemId", "ci1")).setup();
        CheckProjectDetailActivity d = Robolectric.buildActivity(CheckProjectDetailActivity.class, new Intent().putExtra("checkItemId", "k1")).setup().get();
        final TextView tip = d.findViewById(R.id.tip_txt);
        LocalServer.until(() -> "空腹".contentEquals(tip.getText()));
        // The detail screen must make its own request with its own id k1.
        assertTrue(server.request("checkbill/getCheckItem").contains("checkItemId=k1"));
    }

    /** A check item closed before its answer comes takes the answer quietly. */
    @Test
    public void checkItemClosedBeforeItsAnswerComes() throws Exception {
        server.replies.put("checkbill/getCheckItem", CHECK_ITEM);
        CheckProjectHelper.helper = null;
        ActivityController<CheckProjectDetailActivity> c = Robolectric.buildActivity(CheckProjectDetailActivity.class,
                new Intent().putExtra("checkItemId", "k1")).setup();
        // The screen is destroyed before its answer can arrive.
        c.pause().stop().destroy();
        LocalServer.until(() -> server.request("checkbill/getCheckItem") != null);
        final long end = System.currentTimeMillis() + 1000; // the answer comes back on the main looper
        // There is nothing to assert: the test passes if delivering the answer to the destroyed
        // screen within that second throws nothing.
        LocalServer.until(() -> System.currentTimeMillis() > end);
    }
}
