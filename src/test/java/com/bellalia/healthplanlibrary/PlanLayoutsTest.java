/*
 * Robolectric tests that build plan screens from intents, feed them canned JSON from a
 * LocalServer, wait until the loaded rows show, then tap their texts and check the started intent,
 * the shown dialog or the request the server recorded. Each test puts its replies into
 * server.replies, keyed by request path, before it builds the screen, because the screen asks for
 * its data while it is set up. LocalServer.until holds the test until a condition on the views or
 * on the recorded requests becomes true. The private text helper searches the activity's decor
 * view for a shown TextView by its exact text.
 */
package com.bellalia.healthplanlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bellalia.common.AppConfig;
import com.bellalia.common.Finger;
import com.bellalia.common.utils.downloader.Downloader;
import com.bellalia.healthplanlibrary.doctor.activity.CheckReportActivity;
import com.bellalia.healthplanlibrary.doctor.activity.HealthLibActivity;
import com.bellalia.healthplanlibrary.doctor.activity.PlanDetailActivity;
import com.bellalia.healthplanlibrary.doctor.activity.PlanCheckItemActivity;
import com.bellalia.healthplanlibrary.doctor.activity.PlanFeedbackActivity;
import com.bellalia.healthplanlibrary.doctor.activity.PlanItemListActivity;
import com.bellalia.healthplanlibrary.doctor.activity.PlanOrderActivity;
import com.bellalia.healthplanlibrary.doctor.widget.dialog.TimeDialog;
import com.bellalia.healthplanlibrary.patient.activity.PatientCheckReportActivity;
import com.bellalia.healthplanlibrary.patient.activity.PlanExam1Activity;
import com.bellalia.healthplanlibrary.patient.activity.PlanExamActivity;
import com.bellalia.healthplanlibrary.patient.activity.PlanOderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.Arrays;

/** Rows and blocks whose views sit inside the container the code taps, hides or searches. */
@RunWith(RobolectricTestRunner.class)
public class PlanLayoutsTest {
    /**
     * A fresh server for each test, so one test's canned replies and recorded requests never reach
     * the next one.
     */
    private LocalServer server;

    /**
     * Runs before each test: HostDoctor.install comes first, then the server is created so each
     * test can fill in its replies.
     */
    @Before
    public void setUp() throws Exception {
        HostDoctor.install();
        server = new LocalServer();
    }

    @After
    public void tearDown() {
        // Stops the server after each test, including one that failed.
        server.stop();
    }

    /**
     * One schedule day s1 on 2024-01-02 that holds one care item ci1 of type 10 and status 1. The
     * check-item test reuses this text and swaps "type":10 for type 50 with a checkItem.
     */
    private static final String PLAN = "{\"resultCode\":\"1\",\"data\":{\"templateId\":\"t1\",\"careName\":\"糖尿病照护\",\"price\":2500,"
            + "\"schedulePlans\":[{\"id\":\"s1\",\"dateSeqStr\":\"第1天\",\"fullDateStr\":\"2024-01-02\","
            + "\"careItems\":[{\"id\":\"ci1\",\"type\":10,\"status\":1,\"schedulePlanId\":\"s1\"}]}]}}";

    /** Plan items, their day headers and plan library templates open on a tap of their text. */
    @Test
    public void planRowsOpenOnATapOfTheirText() throws Exception {
        // The doctor's order screen and the patient's order screen later in this test both load
        // this same plan, since a reply stays in the map for the whole test.
        server.replies.put("pack/carePlan/queryCarePlanByOrder", PLAN);
        PlanOrderActivity order = Robolectric.buildActivity(PlanOrderActivity.class,
                new Intent().putExtra("orderid", "o1").putExtra("sessionStatus", 15)).setup().get();
        // The care item's row text 病情跟踪 is the sign that the plan has loaded and bound.
        LocalServer.until(() -> text(order, "病情跟踪") != null);
        assertFalse("a pending item shows no reply", text(order, "回复") != null);
        Finger.tap(text(order, "病情跟踪"));
        // The tap shows up as the next started intent on the activity's shadow; the careItemId it
        // carries is ci1, taken from PLAN.
        Intent item = shadowOf(order).getNextStartedActivity();
        assertEquals(PlanItemListActivity.class.getName(), item.getComponent().getClassName());
        assertEquals("ci1", item.getStringExtra("careItemId"));
        Finger.tap(text(order, "2024-01-02")); // the day header moves the schedule's date
        assertTrue(ShadowDialog.getLatestDialog() instanceof TimeDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The key gorupName is spelled as the server sends it. Price arrives here as the string
        // "2500", while PLAN sends a number.
        server.replies.put("pack/care/queryCareTemplateStore", "{\"resultCode\":\"1\",\"data\":[{\"groupId\":\"g1\",\"countNum\":\"1\","
                + "\"gorupName\":\"常用计划\",\"careTemplates\":[{\"templateId\":\"t1\",\"careName\":\"高血压随访\",\"price\":\"2500\",\"status\":0}]}]}");
        HealthLibActivity lib = Robolectric.buildActivity(HealthLibActivity.class).setup().get();
        LocalServer.until(() -> text(lib, "高血压随访") != null);
        Finger.tap(text(lib, "高血压随访"));
        Intent detail = shadowOf(lib).getNextStartedActivity();
        assertEquals(PlanDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("t1", detail.getStringExtra("templateId"));

        // This is the patient-side order screen, PlanOderActivity. It gets the same PLAN reply,
        // and the same row text must open PlanExam1Activity instead of the item list.
        PlanOderActivity patient = Robolectric.buildActivity(PlanOderActivity.class,
                new Intent().putExtra("orderid", "o1").putExtra("gid", "g1")).setup().get();
        LocalServer.until(() -> text(patient, "病情跟踪") != null);
        Finger.tap(text(patient, "病情跟踪"));
        Intent exam = shadowOf(patient).getNextStartedActivity();
        assertEquals(PlanExam1Activity.class.getName(), exam.getComponent().getClassName());
        assertEquals("ci1", exam.getStringExtra("careItemId"));
    }

    /** A check item with nothing uploaded yet (no checks) shows its row, and a tap opens the check. */
    @Test
    public void checkItemWithoutChecksShowsAndOpens() throws Exception {
        server.replies.put("pack/carePlan/queryCarePlanByOrder", PLAN.replace("\"type\":10", "\"type\":50,\"checkItem\":{\"checkName\":\"血常规\"}"));
        PlanOrderActivity order = Robolectric.buildActivity(PlanOrderActivity.class,
                new Intent().putExtra("orderid", "o1").putExtra("sessionStatus", 15)).setup().get();
        LocalServer.until(() -> text(order, "血常规") != null);
        Finger.tap(text(order, "血常规"));
        assertEquals(PlanCheckItemActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
    }

    /** A reply's clip downloads and plays on a tap of its length; a reply without a clip shows no length. */
    @Test
    public void voiceReplyDownloadsAndPlaysOnATap() throws Exception {
        String voice = AppConfig.getCurIp().url + "/v/r1.amr";
        server.replies.put("pack/carenew/getMessage", "{\"resultCode\":\"1\",\"data\":[{\"userName\":\"王医生\",\"voice\":\"" + voice
                + "\",\"voiceDuration\":\"5\"},{\"userName\":\"李医生\",\"message\":\"继续观察\",\"voiceDuration\":\"0\"}]}");
        Downloader.getInstance().init(null); // as the app starts: no screen has set a folder (the instance outlives tests)
        // This is the file the test expects the download to write. It also names the data source
        // the media player is given below.
        File clip = new File(RuntimeEnvironment.getApplication().getFilesDir(), "downloads/r1.amr");
        // Robolectric's MediaPlayer only prepares a data source that has registered media info.
        // Here that is 5000 ms, which matches the first reply's voiceDuration of 5.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        PlanFeedbackActivity a = Robolectric.buildActivity(PlanFeedbackActivity.class,
                new Intent().putExtra("careItemId", "ci1").putExtra("answerSheetId", "as1")).setup().get();
        LocalServer.until(() -> text(a, "5s") != null);
        // The second reply has voiceDuration "0", so no "0s" label may appear for it.
        assertEquals("only the reply with a clip shows a length", null, text(a, "0s"));

        View len = text(a, "5s");
        // The row is the length label's grandparent; its play_anim view holds the
        // AnimationDrawable that the tap should start.
        View row = (View) len.getParent().getParent();
        AnimationDrawable anim = (AnimationDrawable) row.findViewById(R.id.play_anim).getBackground();
        Finger.tap(len);
        // A running animation is the sign of playback; only then are the recorded request and the
        // downloaded file checked.
        LocalServer.until(anim::isRunning);
        assertNotNull(server.request("/v/r1.amr"));
        assertTrue(clip.exists());
    }

    /**
     * One entry in date and an empty table, so each report screen should build exactly one header
     * cell.
     */
    private static final String REPORT = "{\"resultCode\":\"1\",\"data\":{\"date\":[\"1704153600000\"],\"table\":[]}}";

    /** The check report puts one header cell per report date into its scrolling header. */
    @Test
    public void checkReportShowsItsDates() throws Exception {
        server.replies.put("pack/indicator/table", REPORT);
        // The doctor's and the patient's report screens share the reply and the layout ids, so one
        // loop checks both.
        for (Class<? extends Activity> screen : Arrays.asList(CheckReportActivity.class, PatientCheckReportActivity.class)) {
            Activity a = Robolectric.buildActivity(screen, new Intent().putExtra("patientId", "p1")).setup().get();
            // The header cells are children of item_scroll_layout, which is looked up inside
            // item_scroll_title so that another view with the same id can't match.
            ViewGroup cells = (ViewGroup) a.findViewById(R.id.item_scroll_title).findViewById(R.id.item_scroll_layout);
            LocalServer.until(() -> cells.getChildCount() == 1);
            // The patientId extra must reach the query string of the table request.
            assertTrue(server.request("pack/indicator/table").contains("patientId=p1"));
        }
    }

    /** A fill-in question: the answer box and 下一题 show with it, 提交 only after the last question. */
    @Test
    public void questionnaireOffersSubmitOnlyAfterTheLastQuestion() throws Exception {
        // Question type 2 with totalCount 1, so the first question is also the last one.
        server.replies.put("pack/carenew/getFirstQuestion2", "{\"resultCode\":\"1\",\"data\":{\"seq\":\"1\",\"name\":\"最近睡眠如何\","
                + "\"type\":2,\"totalCount\":1}}");
        // finished 1 in the save reply is what the test expects to reveal 提交.
        server.replies.put("pack/carenew/saveAndNext3", "{\"resultCode\":\"1\",\"data\":{\"finished\":1}}");
        PlanExamActivity a = Robolectric.buildActivity(PlanExamActivity.class,
                new Intent().putExtra("title", "睡眠问卷").putExtra("careItemId", "ci1")).setup().get();
        LocalServer.until(() -> text(a, "最近睡眠如何") != null);
        // Lays out the whole window before the visibility checks on 提交 and the answer box.
        Finger.layOut(a.getWindow().getDecorView());
        View submit = a.findViewById(R.id.btn_submit);
        assertFalse("提交 waits for the last question", submit.isShown());

        EditText answer = a.findViewById(R.id.edit_answer);
        assertTrue(answer.isShown());
        answer.setText("睡得很好");
        Finger.tap(text(a, "下一题"));
        LocalServer.until(() -> server.request("saveAndNext3") != null);
        // The recorded request doubles as the failure message, so a mismatch prints what was
        // actually sent.
        assertTrue(server.request("saveAndNext3"), server.request("saveAndNext3").contains("answer=睡得很好"));
        LocalServer.until(submit::isShown);
    }

    /** A fill-in answer that the server refused is sent again on the next tap of 下一题. */
    @Test
    public void refusedAnswerIsSentAgain() throws Exception {
        // totalCount 2 keeps this from being the last question, so a save here only moves on or
        // fails.
        server.replies.put("pack/carenew/getFirstQuestion2", "{\"resultCode\":\"1\",\"data\":{\"seq\":\"1\",\"name\":\"最近睡眠如何\","
                + "\"type\":2,\"totalCount\":2}}");
        // resultCode 0 refuses the save; its resultMsg is the toast text waited for below.
        server.replies.put("pack/carenew/saveAndNext3", "{\"resultCode\":\"0\",\"resultMsg\":\"保存失败\"}");
        PlanExamActivity a = Robolectric.buildActivity(PlanExamActivity.class,
                new Intent().putExtra("title", "睡眠问卷").putExtra("careItemId", "ci1")).setup().get();
        LocalServer.until(() -> text(a, "最近睡眠如何") != null);
        ((EditText) a.findViewById(R.id.edit_answer)).setText("睡得很好");
        Finger.tap(text(a, "下一题"));
        LocalServer.until(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));

        Finger.tap(text(a, "下一题"));
        // Two recorded saves prove that the second tap sent the refused answer again. One would
        // mean the answer was dropped after the failure.
        LocalServer.until(() -> saves() == 2);
    }

    /**
     * Counts the recorded requests whose first space-separated word ends with saveAndNext3. The
     * loop holds the monitor of seen so that it walks a stable list. After two taps that were both
     * sent, the count is 2.
     */
    private int saves() {
        synchronized (server.seen) {
            int n = 0;
            for (String s : server.seen) if (s.split(" ")[0].endsWith("saveAndNext3")) n++;
            return n;
        }
    }

    /** The shown TextView with exactly this text, on the laid-out window, or null. */
    private static TextView text(Activity a, String s) {
        return Finger.text(a.getWindow().getDecorView(), s);
    }
}
