/*
 * Robolectric tests that tap a list or grid row through the words or picture inside it, using
 * Finger.tapRow, and check that the list's item handling runs. That handling saves a questionnaire
 * answer, picks a patient, chooses or refuses a check item, deletes a slid drug row, or opens a
 * server picture at its origin URL. Each test serves canned JSON from a per-test LocalServer,
 * waits for the row's text, then taps. The outcome is read from recorded requests, the button
 * text, isFinishing, the adapter or the next started intent.
 */
package com.bellalia.healthplanlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.bellalia.common.Finger;
import com.bellalia.healthplanlibrary.doctor.activity.CheckItemActivity;
import com.bellalia.healthplanlibrary.doctor.activity.CreateCareSummaryActivity;
import com.bellalia.healthplanlibrary.doctor.activity.HealthPatientActivity;
import com.bellalia.healthplanlibrary.doctor.entity.DrugInfo;
import com.bellalia.healthplanlibrary.entity.ImageInfo;
import com.bellalia.healthplanlibrary.patient.activity.PlanExamActivity;
import com.bellalia.mdt.activity.order.EditImagingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A finger on a row's words reaches the list's item click; a tapped server picture opens its origin. */
@RunWith(RobolectricTestRunner.class)
public class RowTapsTest {
    /**
     * One server per test, created in setUp and stopped in tearDown.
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

    /** A single-choice option's words save the answer, and its answer (the last question) offers 提交. */
    @Test
    public void questionnaireOptionWordsSaveTheAnswer() throws Exception {
        // A single-choice question (type 1) whose two options have seq 1 and 2; totalCount 1 makes
        // it the last question.
        server.replies.put("pack/carenew/getFirstQuestion2", "{\"resultCode\":\"1\",\"data\":{\"seq\":\"1\",\"name\":\"最近睡眠如何\","
                + "\"type\":1,\"totalCount\":\"1\",\"options\":[{\"seq\":\"1\",\"name\":\"很好\"},{\"seq\":\"2\",\"name\":\"一般\"}]}}");
        server.replies.put("pack/carenew/saveAndNext3", "{\"resultCode\":\"1\",\"data\":{\"finished\":1}}");
        PlanExamActivity a = Robolectric.buildActivity(PlanExamActivity.class,
                new Intent().putExtra("title", "睡眠问卷").putExtra("careItemId", "ci1")).setup().get();
        LocalServer.until(() -> text(a, "一般") != null);

        // tapRow on the option's words should reach the list's item click, not stop at the
        // TextView.
        Finger.tapRow(text(a, "一般"));
        LocalServer.until(() -> server.request("saveAndNext3") != null);
        String sent = server.request("saveAndNext3");
        // Tapping 一般, the option with seq 2, must send optionSeqs=2, together with the question's
        // seq 1 and the careItemId from the intent.
        assertTrue(sent, sent.contains("optionSeqs=2") && sent.contains("seq=1") && sent.contains("careItemId=ci1"));
        View submit = a.findViewById(R.id.btn_submit);
        LocalServer.until(submit::isShown);
    }

    /** A patient's name picks the patient for sending: the send button counts it. */
    @Test
    public void patientNamePicksThePatient() throws Exception {
        // One patient and no tags, so the list holds only 张三.
        server.replies.put("doctor/getAllMyPatients", "{\"resultCode\":\"1\",\"data\":{\"tags\":[],"
                + "\"users\":[{\"patientId\":\"p1\",\"name\":\"张三\"}]}}");
        HealthPatientActivity a = Robolectric.buildActivity(HealthPatientActivity.class,
                new Intent().putExtra("packId", "pk1")).setup().get();
        LocalServer.until(() -> text(a, "张三") != null);

        Finger.tapRow(text(a, "张三"));
        // The send button's label counts the picked patients: one tap on a name gives 发送(1).
        assertEquals("发送(1)", ((Button) a.findViewById(R.id.btn_add)).getText().toString());
    }

    /** A check item's name (a leaf) chooses it and closes the picker. */
    @Test
    public void checkItemNameChoosesTheItem() throws Exception {
        // leaf true marks an item that can be chosen; choosing it must finish the picker.
        server.replies.put("base/getCheckSuggest", "{\"resultCode\":\"1\",\"data\":[{\"id\":\"k1\",\"name\":\"血常规\",\"leaf\":true}]}");
        CheckItemActivity a = Robolectric.buildActivity(CheckItemActivity.class,
                new Intent().putExtra("parentId", "0")).setup().get();
        LocalServer.until(() -> text(a, "血常规") != null);

        Finger.tapRow(text(a, "血常规"));
        assertTrue(a.isFinishing());
    }

    /** A disabled check item's name (a leaf already chosen) keeps the doctor's and the patient's picker open. */
    @Test
    public void disabledCheckItemNameKeepsThePickerOpen() throws Exception {
        // The same leaf with disable true: tapping it must leave both the doctor's and the
        // patient's picker open.
        server.replies.put("base/getCheckSuggest", "{\"resultCode\":\"1\",\"data\":[{\"id\":\"k1\",\"name\":\"血常规\",\"leaf\":true,\"disable\":true}]}");
        for (Class<? extends Activity> picker : Arrays.asList(CheckItemActivity.class,
                com.bellalia.healthplanlibrary.patient.activity.CheckItemActivity.class)) {
            Activity a = Robolectric.buildActivity(picker, new Intent().putExtra("parentId", "0")).setup().get();
            LocalServer.until(() -> text(a, "血常规") != null);

            Finger.tapRow(text(a, "血常规"));
            assertFalse(a.isFinishing());
        }
    }

    /** The disease tag's words (疑似疾病, the add tag) open the disease picker. */
    @Test
    public void diseaseTagWordsOpenThePicker() {
        // The add tag 疑似疾病 is on screen without any server reply.
        CreateCareSummaryActivity a = Robolectric.buildActivity(CreateCareSummaryActivity.class).setup().get();

        Finger.tap(text(a, "疑似疾病"));
        Intent open = shadowOf(a).getNextStartedActivity();
        assertNotNull(open);
        // The disease picker is opened by action string, so the action is what gets compared.
        assertEquals("mdt.com.bellalia.ui.treatment.DiseaseSelectActivity", open.getAction());
    }

    /** A drug row slid left from its words shows its 删除, which removes that drug. */
    @Test
    public void drugRowSlidFromItsWordsDeletesTheDrug() {
        CreateCareSummaryActivity a = Robolectric.buildActivity(CreateCareSummaryActivity.class).setup().get();
        // Starts the drug pick for a result; the result is fed back at once with two drugs.
        a.findViewById(R.id.add_med_suggestion).performClick();
        ArrayList<DrugInfo> drugs = new ArrayList<>();
        for (String name : new String[]{"阿司匹林", "布洛芬"}) {
            DrugInfo d = new DrugInfo();
            d.setDrugName(name);
            drugs.add(d);
        }
        // Answers that pick with RESULT_OK and a druglist of 阿司匹林 then 布洛芬, so the list has two
        // rows.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("druglist", drugs));
        ListView list = a.findViewById(R.id.drug_list);
        // The list is laid out before its first row is read for size and position.
        Finger.layOutTwice(list);
        View row = list.getChildAt(0);
        // Centre of the first row, in the list's coordinates; the row's top is added to get y.
        float x = row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Five moves, 10 ms apart, each 40 px further left, reaching x minus 200 px.
        for (int i = 1; i <= 5; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10 * i, MotionEvent.ACTION_MOVE, x - i * 40, y, 0));
        }
        // The finger lifts 200 px left of where it went down, which leaves the row slid open on
        // its 删除.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, x - 200, y, 0));
        // Deleting the first row, 阿司匹林, must leave only 布洛芬.
        Finger.tap(list, row.findViewById(R.id.item_right_txt));
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("布洛芬", ((DrugInfo) list.getAdapter().getItem(0)).getDrugName());
    }

    /** A picture from the server opens full screen at its origin, not at its thumbnail. */
    @Test
    @SuppressWarnings("unchecked")
    public void serverPictureOpensItsOrigin() throws Exception {
        // Thumbnail and origin URLs differ only in the file name, so the viewer's URL shows which
        // of the two was used.
        String thumb = "http://127.0.0.1:1/img/a.jpg", origin = "http://127.0.0.1:1/img/a0.jpg";
        // The path ends with 42, the materialId the screen gets in start_data.
        server.replies.put("illhistory/record/imaging/42", "{\"resultCode\":1,\"data\":{\"text\":\"CT\",\"checkTime\":1700000000000,"
                + "\"imageList\":[{\"path\":\"" + thumb + "\",\"origin\":\"" + origin + "\"}]}}");
        EditImagingActivity a = Robolectric.buildActivity(EditImagingActivity.class, new Intent()
                .putExtra("start_data", "{\"materialId\":\"42\"}")).setup().get();
        GridView grid = a.findViewById(R.id.gv);
        LocalServer.until(() -> grid.getAdapter().getCount() == 2); // the picture and the add cell

        Finger.layOutTwice(grid);
        // The tap goes through the picture view in the first grid cell.
        Finger.tapRow(grid.getChildAt(0).findViewById(R.id.hp_img));
        Intent open = shadowOf(a).getNextStartedActivity();
        assertNotNull(open);
        List<ImageInfo> pictures = (List<ImageInfo>) open.getSerializableExtra("imageInfoList");
        // The first picture's show URL must be the origin, not the thumbnail path.
        assertEquals(origin, pictures.get(0).getShowUrl());
    }

    /** The shown TextView with exactly this text, on the laid-out window, or null. */
    private static TextView text(Activity a, String s) {
        return Finger.text(a.getWindow().getDecorView(), s);
    }
}
