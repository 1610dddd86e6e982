/*
 * Robolectric tests that open doctor and patient plan screens, tap what they show with Finger, and
 * check which activity or dialog follows: name, time, price, drug, usage and picture texts each
 * lead to their editor, picker or viewer. Tests that need data put a canned reply into a per-test
 * LocalServer before they build the screen, then wait with LocalServer.until for the bound view.
 * The screens are driven only through their views and intents, and the outcome is read from the
 * activity's or application's shadow and from ShadowDialog. medicineManager is the shared setup
 * for the three drug-list tests. The wheel test feeds raw MotionEvents and steps the main looper
 * frame by frame.
 */
package com.bellalia.healthplanlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.bellalia.common.Finger;
import com.bellalia.common.json.JsonMananger;
import com.bellalia.common.ui.MultiImageViewerActivity;
import com.bellalia.healthplanlibrary.doctor.activity.FollowEditActivity;
import com.bellalia.healthplanlibrary.doctor.activity.FollowEditTimeActivity;
import com.bellalia.healthplanlibrary.doctor.activity.FollowOrderActivity;
import com.bellalia.healthplanlibrary.doctor.activity.PlanDetailActivity;
import com.bellalia.healthplanlibrary.doctor.activity.PlanEditActivity;
import com.bellalia.healthplanlibrary.doctor.activity.PlanEditInfoActivity;
import com.bellalia.healthplanlibrary.doctor.activity.PlanEditInfoPriceActivity;
import com.bellalia.healthplanlibrary.doctor.activity.PlanFeedbackActivity;
import com.bellalia.healthplanlibrary.doctor.activity.PlanItemListActivity;
import com.bellalia.healthplanlibrary.doctor.activity.PlanMedicineManagerActivity;
import com.bellalia.healthplanlibrary.doctor.activity.PlanMedicineSetActivity;
import com.bellalia.healthplanlibrary.doctor.activity.PlanOrderActivity;
import com.bellalia.healthplanlibrary.doctor.activity.PlanReplyActivity;
import com.bellalia.healthplanlibrary.doctor.http.bean.CareTemplateDetailData;
import com.bellalia.healthplanlibrary.doctor.widget.dialog.DrugUsageDialog;
import com.bellalia.healthplanlibrary.doctor.widget.dialog.EditDrugDialog;
import com.bellalia.healthplanlibrary.doctor.widget.dialog.TimeDialog;
import com.bellalia.healthplanlibrary.doctor.widget.wheel.OnWheelScrollListener;
import com.bellalia.healthplanlibrary.doctor.widget.wheel.WheelView;
import com.bellalia.healthplanlibrary.patient.activity.AttentionSearchActivity;
import com.bellalia.healthplanlibrary.patient.activity.CheckItemActivity;
import com.bellalia.healthplanlibrary.patient.activity.HealthDoctorActivity;
import com.bellalia.healthplanlibrary.patient.activity.PlanOderActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bellalia.mediecinelibraryrealizedoctor.activity.PreparedMedieActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Plan screens driven by finger taps on what they show: the rows' texts reach the rows that handle them. */
@RunWith(RobolectricTestRunner.class)
public class PlanScreensLayoutsTest {
    /**
     * Created anew in setUp and stopped in tearDown, so replies never leak between tests.
     */
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        HostDoctor.install();
        server = new LocalServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * One drug whose usage is 成人 taking 1 片 3 times per 1 天. The manager list shows it as "成人,
     * 1天3次, 每次1片", and the set screen shows "1天 3次". The text is used both as a list reply and as
     * an intent extra.
     */
    private static final String DRUG = "{\"goodsId\":\"g1\",\"title\":\"二甲双胍\",\"specification\":\"0.5g\",\"dateSeq\":\"1\","
            + "\"totalQuantity\":{\"quantity\":2,\"unit\":\"盒\",\"days\":\"7\"},\"usage\":{\"patients\":\"成人\",\"periodNum\":\"1\","
            + "\"periodUnit\":\"天\",\"times\":\"3\",\"quantity\":\"1\",\"unit\":\"片\"}}";

    @Test
    public void followUpPlanNameTextOpensTheNameEditor() throws Exception {
        server.replies.put("pack/carePlan/queryCarePlanByOne", "{\"resultCode\":\"1\",\"data\":{\"careName\":\"术后随访\",\"careDesc\":\"一个月\"}}");
        FollowEditActivity a = Robolectric.buildActivity(FollowEditActivity.class, new Intent().putExtra("packId", "p1")).setup().get();
        final TextView name = a.findViewById(R.id.tv_name);
        // Waits for the server's careName to be bound before tapping, so the tap reaches a
        // filled-in row.
        LocalServer.until(() -> "术后随访".contentEquals(name.getText()));

        Finger.tap(name);
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(PlanEditInfoActivity.class.getName(), edit.getComponent().getClassName());
        // from set to "name" tells the info editor which field it edits; the price test further
        // down expects "price".
        assertEquals("name", edit.getStringExtra("from"));
    }

    @Test
    public void followUpSendTimeTextOpensTheTimePicker() {
        // This screen needs no reply: the send time can be tapped straight after setup.
        FollowEditTimeActivity a = Robolectric.buildActivity(FollowEditTimeActivity.class,
                new Intent().putExtra("packId", "p1").putExtra("patientIds", "u1")).setup().get();
        Finger.tap(a.findViewById(R.id.tv_time));
        assertTrue(ShadowDialog.getLatestDialog() instanceof TimeDialog);
    }

    /** A finger put back on a wheel that is still settling holds it: the wheel does not settle under the finger. */
    @Test
    public void fingerOnASettlingWheelHoldsIt() {
        FollowEditTimeActivity a = Robolectric.buildActivity(FollowEditTimeActivity.class,
                new Intent().putExtra("packId", "p1").putExtra("patientIds", "u1")).setup().get();
        Finger.tap(a.findViewById(R.id.tv_time));
        // The month wheel lives in the TimeDialog that the tap opened, not in the activity.
        WheelView month = ShadowDialog.getLatestDialog().findViewById(R.id.month);
        // Gives the wheel a real size, since the touch coordinates below are its centre.
        Finger.layOut(month);
        final List<WheelView> settled = new ArrayList<>();
        // A finish callback means the wheel settled. The test requires that none arrives while the
        // second finger is down.
        month.addScrollingListener(new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) {
            }

            public void onScrollingFinished(WheelView wheel) {
                settled.add(wheel);
            }
        });
        // dragged a little, let go (the wheel starts to settle) and touched again at once
        float x = month.getWidth() / 2f, y = month.getHeight() / 2f;
        // Down, move, up, then down again, 50 ms apart. The last down lands while the release is
        // still settling.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN};
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < actions.length; i++) {
            // All events share the first down time. Only the first is at the centre y; the move,
            // the up and the second down are all 10 px higher.
            month.dispatchTouchEvent(MotionEvent.obtain(now, now + 50 * i, actions[i], x, i == 0 ? y : y - 10, 0));
        }
        // Each frame advances Robolectric's clock by 16 ms and runs one queued main-looper task,
        // about 960 ms in all, so the settling steps get their chance while the finger stays down.
        for (int frame = 0; frame < 60; frame++) { // the finger stays down for a second
            SystemClock.sleep(16);
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue("the wheel settled under the finger", settled.isEmpty());
    }

    @Test
    public void followUpOrderStartTimeTextOpensTheTimePicker() throws Exception {
        // A plan with no schedule; the start time row must still be filled in before it is tapped.
        server.replies.put("pack/carePlan/queryCarePlanByOrder", "{\"resultCode\":\"1\",\"data\":{\"templateId\":\"cp1\",\"careName\":\"术后随访\"}}");
        FollowOrderActivity a = Robolectric.buildActivity(FollowOrderActivity.class,
                new Intent().putExtra("orderid", "o1").putExtra("sessionStatus", 3)).setup().get();
        final TextView time = a.findViewById(R.id.tv_time);
        // Non-empty text on tv_time is the sign that the order has loaded.
        LocalServer.until(() -> time.getText().length() > 0);

        Finger.tap(time);
        assertTrue(ShadowDialog.getLatestDialog() instanceof TimeDialog);
    }

    /** The drug's name opens its usage sheet, and the sheet's 添加用法 opens the set screen for a new usage. */
    @Test
    public void drugNameThenAddUsageOpensTheSetScreen() throws Exception {
        ListView list = medicineManager();
        Finger.tap(Finger.text(list, "二甲双胍"));
        EditDrugDialog sheet = (EditDrugDialog) ShadowDialog.getLatestDialog();
        Finger.tap(Finger.text(sheet.getWindow().getDecorView(), "添加用法"));
        // The set screen is started from the manager activity, which is the list's context.
        Intent set = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(PlanMedicineSetActivity.class.getName(), set.getComponent().getClassName());
        // from "add" asks the set screen for a new usage, not for editing the existing one.
        assertEquals("add", set.getStringExtra("from"));
    }

    @Test
    public void drugUsageTextOpensTheSetScreenForThatDrug() throws Exception {
        ListView list = medicineManager();
        // The usage text is built from DRUG's usage fields; tapping it opens the set screen for
        // that drug.
        Finger.tap(Finger.text(list, "成人, 1天3次, 每次1片"));
        Intent set = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(PlanMedicineSetActivity.class.getName(), set.getComponent().getClassName());
        // The drug goes to the set screen as JSON in the FindPackDrugViewData extra, so its title
        // shows up in that string.
        assertTrue(set.getStringExtra("FindPackDrugViewData").contains("二甲双胍"));
    }

    @Test
    public void addDrugInEditModeOpensTheDrugPicker() throws Exception {
        ListView list = medicineManager();
        PlanMedicineManagerActivity a = (PlanMedicineManagerActivity) list.getContext();
        Finger.tap(a.findViewById(R.id.tv_right)); // 编辑
        // The 添加药品 text is searched only inside layout_addDrug, which the 编辑 tap should have made
        // reachable.
        Finger.tap(Finger.text(a.findViewById(R.id.layout_addDrug), "添加药品"));
        assertEquals(PreparedMedieActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Shared setup for the drug tests: it serves one DRUG from findMedicalCare and opens the
     * manager as if from PlanEditActivity with careItemId cp1. It returns the list only once the
     * adapter holds that one row.
     */
    private ListView medicineManager() throws Exception {
        server.replies.put("pack/carenew/findMedicalCare", "{\"resultCode\":\"1\",\"data\":[" + DRUG + "]}");
        Intent i = new Intent().putExtra("from", PlanEditActivity.class.getSimpleName()).putExtra("careItemId", "cp1");
        PlanMedicineManagerActivity a = Robolectric.buildActivity(PlanMedicineManagerActivity.class, i).setup().get();
        final ListView list = a.findViewById(R.id.refreshlistview);
        LocalServer.until(() -> list.getAdapter().getCount() == 1);
        return list;
    }

    @Test
    public void drugSetUsageTextOpensTheUsagePicker() {
        // No server here: the drug comes from the intent extra, so its usage text is already there
        // after setup.
        PlanMedicineSetActivity a = Robolectric.buildActivity(PlanMedicineSetActivity.class,
                new Intent().putExtra("FindPackDrugViewData", DRUG)).setup().get();
        TextView usage = a.findViewById(R.id.tv_usage);
        // periodNum 1 with periodUnit 天 and times 3 give "1天 3次".
        assertEquals("1天 3次", usage.getText().toString());
        Finger.tap(usage);
        assertTrue(ShadowDialog.getLatestDialog() instanceof DrugUsageDialog);
    }

    @Test
    public void planTemplateDrugCareTextOpensTheMedicineManager() throws Exception {
        server.replies.put("pack/care/queryCareTemplateDetail", "{\"resultCode\":\"1\",\"data\":{\"templateId\":\"t1\","
                + "\"careName\":\"高血压随访\",\"price\":3000,\"count\":\"2\",\"isAdded\":0}}");
        PlanDetailActivity a = Robolectric.buildActivity(PlanDetailActivity.class,
                new Intent().putExtra("templateId", "t1").putExtra("status", "0")).setup().get();
        final TextView drugs = a.findViewById(R.id.tv_drugnum);
        LocalServer.until(() -> "用药关怀（2）".contentEquals(drugs.getText()));

        Finger.tap(drugs);
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(PlanMedicineManagerActivity.class.getName(), open.getComponent().getClassName());
        // The template's id goes on as careItemId, so the manager loads this template's drugs.
        assertEquals("t1", open.getStringExtra("careItemId"));
    }

    @Test
    public void planPriceTextOpensThePriceScreen() throws Exception {
        // The test expects price 2500 to show as ￥25.
        server.replies.put("pack/carePlan/queryCarePlanByOne", "{\"resultCode\":\"1\",\"data\":{\"careName\":\"糖尿病照护\",\"price\":2500,\"status\":\"1\"}}");
        PlanEditActivity a = Robolectric.buildActivity(PlanEditActivity.class, new Intent().putExtra("id", "p1")).setup().get();
        final TextView price = a.findViewById(R.id.tv_price);
        LocalServer.until(() -> "￥25".contentEquals(price.getText()));

        Finger.tap(price);
        assertEquals(PlanEditInfoPriceActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** A paid plan: its price opens the price editor; switching to free hides the price. */
    @Test
    public void paidPlanPriceOpensTheEditorAndGoingFreeHidesIt() {
        // The plan's details are handed over as a bean parsed from JSON, in the data extra, next
        // to the price as a string.
        CareTemplateDetailData data = JsonMananger.jsonToBean("{\"careName\":\"糖尿病照护\",\"price\":2500,\"helpTimes\":\"3\"}", CareTemplateDetailData.class);
        PlanEditInfoPriceActivity a = Robolectric.buildActivity(PlanEditInfoPriceActivity.class,
                new Intent().putExtra("id", "p1").putExtra("price", "2500").putExtra("data", data)).setup().get();
        TextView price = a.findViewById(R.id.tv_price);
        Finger.tap(price);
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertNotNull(edit);
        assertEquals("price", edit.getStringExtra("from"));

        // Choosing free must hide the price row that was tappable a moment ago.
        Finger.tap(a.findViewById(R.id.ispush_free));
        assertFalse(price.isShown());
    }

    @Test
    public void questionPictureOpensTheImageViewer() throws Exception {
        // One picture URL should give the row text "1张图".
        server.replies.put("pack/carenew/getCareItemDetail", "{\"resultCode\":\"1\",\"data\":[{\"name\":\"伤口情况\",\"type\":1,"
                + "\"picUrls\":[\"http://127.0.0.1/q.jpg\"],\"options\":[{\"seq\":1,\"name\":\"愈合\"}]}]}");
        PlanItemListActivity a = Robolectric.buildActivity(PlanItemListActivity.class, new Intent().putExtra("careItemId", "ci1")).setup().get();
        final ListView list = ((PullToRefreshListView) a.findViewById(R.id.refreshlistview)).getRefreshableView();
        // The refreshable view inside PullToRefreshListView counts its header views in the
        // adapter, so they are subtracted to get the one question.
        LocalServer.until(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() == 1);

        Finger.tap(Finger.text(list, "1张图"));
        // The viewer start is looked up on the application's shadow, where the test expects it to
        // be recorded.
        Intent viewer = shadowOf(a.getApplication()).getNextStartedActivity();
        // The viewer is opened by this action string, not by a class, so the test compares the
        // action.
        assertEquals("mdt.com.bellalia.projectshare.ui.MultiImageViewerActivity", viewer.getAction());
        assertEquals("http://127.0.0.1/q.jpg", viewer.getStringArrayListExtra("imageUrls").get(0));
    }

    @Test
    public void patientFeedbackQuestionPictureOpensTheImageViewer() throws Exception {
        // Two questionPicUrls should give "2张图" and a list of two URLs in the viewer intent.
        server.replies.put("pack/carenew/getAnswerDetail", "{\"resultCode\":\"1\",\"data\":{\"answers\":[{\"questionName\":\"伤口情况\","
                + "\"questionType\":\"1\",\"questionPicUrls\":[\"http://127.0.0.1/q.jpg\",\"http://127.0.0.1/r.jpg\"]}]}}");
        com.bellalia.healthplanlibrary.patient.activity.PlanFeedbackActivity a = Robolectric.buildActivity(
                com.bellalia.healthplanlibrary.patient.activity.PlanFeedbackActivity.class,
                new Intent().putExtra("careItemId", "ci1").putExtra("answerSheetId", "as1")).setup().get();
        final ListView list = a.findViewById(R.id.refreshlistview);
        LocalServer.until(() -> list.getAdapter().getCount() == 1);

        Finger.tap(Finger.text(list, "2张图"));
        Intent viewer = shadowOf(a.getApplication()).getNextStartedActivity();
        // The patient-side screen starts MultiImageViewerActivity by class, which the doctor-side
        // test above does not.
        assertEquals(MultiImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(2, viewer.getStringArrayListExtra("imageUrls").size());
    }

    /** A feedback already handled (status 2) offers only 回复: the handling buttons and the scale chart stay hidden. */
    @Test
    public void handledFeedbackHidesTheHandlingButtons() throws Exception {
        // status 2 with no answers leaves only the reply controls to check.
        server.replies.put("pack/carenew/getAnswerDetail", "{\"resultCode\":\"1\",\"data\":{\"status\":2,\"answers\":[]}}");
        PlanFeedbackActivity a = Robolectric.buildActivity(PlanFeedbackActivity.class,
                new Intent().putExtra("careItemId", "ci1").putExtra("answerSheetId", "as1")).setup().get();
        final TextView time = a.findViewById(R.id.tv_time);
        // Text in tv_time is the sign that the answer detail has been bound, before any visibility
        // is checked.
        LocalServer.until(() -> time.getText().length() > 0);

        assertTrue(a.findViewById(R.id.tv_reply).isShown());
        assertFalse(a.findViewById(R.id.tv_textReply).isShown());
        assertFalse(a.findViewById(R.id.tv_phoneReply).isShown());
        assertFalse(a.findViewById(R.id.chart).isShown());
    }

    @Test
    public void pressingHoldToTalkStartsRecording() {
        PlanReplyActivity a = Robolectric.buildActivity(PlanReplyActivity.class,
                new Intent().putExtra("careItemId", "ci1").putExtra("answerSheetId", "as1")).setup().get();
        TextView voice = a.findViewById(R.id.tv_voice);
        assertEquals("按住说话", voice.getText().toString());
        assertFalse(a.findViewById(R.id.btn_delete).isShown()); // nothing recorded yet

        // A press, not a tap, so the finger stays down and the label is checked while recording.
        Finger.press(voice);
        assertEquals("松开结束", voice.getText().toString());
    }

    @Test
    public void checkItemSearchBarOpensTheSearch() {
        // The search bar is tapped straight after setup, with no reply served.
        CheckItemActivity a = Robolectric.buildActivity(CheckItemActivity.class, new Intent().putExtra("parentId", "0")).setup().get();
        Finger.tap(a.findViewById(R.id.search_edit));
        assertEquals(AttentionSearchActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** A started plan's order: its start date opens the time picker, and no schedule can be added any more. */
    @Test
    public void runningPlanOrderStartTimeOpensThePickerAndOffersNoScheduleAdd() throws Exception {
        // A plan that already has a startTime and a price of 0; the date text is found inside the
        // list and the add_schedule view must be hidden.
        server.replies.put("pack/carePlan/queryCarePlanByOrder", "{\"resultCode\":\"1\",\"data\":{\"templateId\":\"cp1\","
                + "\"careName\":\"术后随访\",\"price\":0,\"startTime\":\"2024-01-02\"}}");
        PlanOrderActivity a = Robolectric.buildActivity(PlanOrderActivity.class,
                new Intent().putExtra("orderid", "o1").putExtra("sessionStatus", 15)).setup().get();
        final ListView list = a.findViewById(R.id.refreshlistview);
        LocalServer.until(() -> Finger.text(list, "2024-01-02") != null);

        assertFalse(a.findViewById(R.id.add_schedule).isShown());
        Finger.tap(Finger.text(list, "2024-01-02"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof TimeDialog);
    }

    @Test
    public void patientPlanDoctorCountOpensTheTeam() throws Exception {
        // No reply is served for this screen; the doctor count can be tapped without loaded data.
        PlanOderActivity a = Robolectric.buildActivity(PlanOderActivity.class,
                new Intent().putExtra("orderid", "o1").putExtra("gid", "g1")).setup().get();
        Finger.tap(a.findViewById(R.id.tv_doctornum));
        assertEquals(HealthDoctorActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // the group answer asks for the plan (showing its loading dialog): let that happen here, not in the next test
        LocalServer.until(() -> server.request("queryCarePlanByOrder") != null);
    }
}
