/*
 * Drives patient screens end to end against LocalServer. Each test stubs the reply paths it needs,
 * builds the activity with its callers' extras, and waits through LocalServer.until while the main
 * looper delivers the replies. It then checks the request the server recorded, with query and body
 * decoded, together with what the screen shows or starts. Started intents are read through
 * shadowOf and not followed, except where the test builds the next screen from one. The reply test
 * adds a second HttpServer as a file store that holds the first upload until the second arrives.
 */
package com.bellalia.healthplanlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bellalia.common.FileStore;
import com.bellalia.common.Finger;
import com.bellalia.healthplanlibrary.patient.activity.BloodNormalActivity;
import com.bellalia.healthplanlibrary.patient.activity.PlanCheckItemActivity;
import com.bellalia.healthplanlibrary.patient.activity.PlanDoItemsActivity;
import com.bellalia.healthplanlibrary.patient.activity.PlanExam1Activity;
import com.bellalia.healthplanlibrary.patient.activity.PlanFeedbackActivity;
import com.bellalia.healthplanlibrary.patient.activity.PlanMedicineManagerActivity;
import com.bellalia.healthplanlibrary.patient.activity.PlanOderActivity;
import com.bellalia.healthplanlibrary.patient.activity.PlanReplyActivity;
import com.bellalia.healthplanlibrary.patient.http.action.PatientAction;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/** The patient side's jobs through its real screens. */
@RunWith(RobolectricTestRunner.class)
public class PatientSideTest {
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        // Points AppConfig's debug address at the local server; tearDown's stop puts it back, so
        // each test starts from the same state.
        server = new LocalServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Pending scale and tracking items: the first is answered, and after its submit the next one opens. */
    @Test
    public void planExamAnswersThePendingItemsOneAfterAnother() throws Exception {
        // A null question, so the first screen shows nothing to answer and can be submitted
        // straight away.
        server.replies.put("pack/carenew/getFirstQuestion2", "{\"resultCode\":\"1\",\"data\":null}");
        server.replies.put("pack/carenew/submitAnswerSheet", "{\"resultCode\":\"1\"}");
        // Two pending items: c1, type 30 with a scale name, and c2, type 10 without one; the
        // second screen's title 病情跟踪 is asserted further down.
        String pending = "[{\"id\":\"c1\",\"type\":30,\"lifeScaleItem\":{\"lifeScaleName\":\"焦虑量表\"}},{\"id\":\"c2\",\"type\":10}]";
        PlanExam1Activity a = Robolectric.buildActivity(PlanExam1Activity.class,
                new Intent().putExtra(PlanExam1Activity.KEY_UNFINISHED, pending)).setup().get();
        // Read right after setup, before any reply, so the title comes from the first pending
        // item's lifeScaleName.
        assertEquals("焦虑量表", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        LocalServer.until(() -> server.request("getFirstQuestion2") != null);
        // The first question is asked for the first pending item, c1.
        assertTrue(server.request("getFirstQuestion2"), server.request("getFirstQuestion2").contains("careItemId=c1"));

        a.findViewById(R.id.btn_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.hp_dialog_negative).performClick(); // 暂不需要: submit
        // Finishing is the sign that the submit reply was handled; only then is the submit request
        // read.
        LocalServer.until(a::isFinishing);
        assertTrue(server.request("submitAnswerSheet").contains("careItemId=c1"));

        // The first screen starts the next one and finishes; the test builds the next screen
        // itself from that intent.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull(next);
        PlanExam1Activity b = Robolectric.buildActivity(PlanExam1Activity.class, next).setup().get();
        assertEquals("病情跟踪", ((TextView) b.findViewById(R.id.tv_title)).getText().toString());
        // The remaining item's id, c2, reaches the new screen as careItemId.
        assertEquals("c2", b.getIntent().getStringExtra("careItemId"));
    }

    /** A scale's feedback: the scores are added up and the doctor's reply is listed. */
    @Test
    public void feedbackShowsTheScoreTotalAndTheDoctorsReply() throws Exception {
        // The total adds every score: 2 + 3 + 1 = 6, with the empty score adding nothing.
        server.replies.put("pack/carenew/getAnswerDetail", "{\"resultCode\":\"1\",\"data\":{\"createTimeStr\":\"2024-01-02 10:00\","
                + "\"markedWords\":\"注意休息\",\"answers\":[{\"questionName\":\"睡眠\",\"scores\":[\"2\",\"3\"]},{\"questionName\":\"情绪\",\"scores\":[\"1\",\"\"]}]}}");
        server.replies.put("pack/carenew/getMessage", "{\"resultCode\":\"1\",\"data\":[{\"userName\":\"王医生\",\"message\":\"继续观察\"}]}");
        Intent i = new Intent().putExtra("careItemId", "ci1").putExtra("answerSheetId", "as1").putExtra("type", "30")
                .putExtra("title", "焦虑量表").putExtra("from", PlanOderActivity.class.getSimpleName());
        PlanFeedbackActivity a = Robolectric.buildActivity(PlanFeedbackActivity.class, i).setup().get();
        final TextView total = a.findViewById(R.id.tv_dati_result);
        final ListView replies = a.findViewById(R.id.replylistview);
        // Waits for both conditions because the detail and the messages arrive as two requests, in
        // either order.
        LocalServer.until(() -> total.getText().length() > 0 && replies.getAdapter().getCount() == 1);

        assertEquals("您于2024-01-02 10:00测试结果为6分", total.getText().toString());
        assertEquals("答题详情", ((TextView) a.findViewById(R.id.table_txt)).getText().toString());
        // With a null convertView the adapter inflates a fresh row, which holds the reply text.
        TextView reply = replies.getAdapter().getView(0, null, replies).findViewById(R.id.tv_item_txt);
        assertEquals("继续观察", reply.getText().toString());
        assertTrue(server.request("getAnswerDetail").contains("answerSheetId=as1"));
    }

    /** The plan's to-do items: tapping a scale opens the exam with the pending scale and tracking items only. */
    @Test
    public void planItemsOpenTheExamForThePendingQuestionnaires() throws Exception {
        // Three to-do items: c1 of type 30, c2 of type 50 and c3 of type 10.
        server.replies.put("pack/carenew/getPatientTodoList", "{\"resultCode\":\"1\",\"data\":["
                + "{\"id\":\"c1\",\"type\":30,\"title\":\"量表\",\"lifeScaleItem\":{\"lifeScaleName\":\"焦虑量表\"}},"
                + "{\"id\":\"c2\",\"type\":50,\"title\":\"检查\",\"checkItem\":{\"checkName\":\"血常规\"}},{\"id\":\"c3\",\"type\":10,\"title\":\"病情\"}]}");
        PlanDoItemsActivity a = Robolectric.buildActivity(PlanDoItemsActivity.class,
                new Intent().putExtra("orderId", "o1").putExtra("groupId", "g1")).setup().get();
        final ListView list = ((PullToRefreshListView) a.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // The adapter also counts header rows, so they are subtracted to leave the three items.
        LocalServer.until(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() == 3);
        assertTrue(server.request("getPatientTodoList").contains("orderId=o1"));

        list.performItemClick(null, 1, 1); // the screen counts one pull-to-refresh header row: the first item
        Intent exam = shadowOf(a).getNextStartedActivity();
        assertEquals(PlanExam1Activity.class.getName(), exam.getComponent().getClassName());
        assertEquals("焦虑量表", exam.getStringExtra("title"));
        String pending = exam.getStringExtra(PlanExam1Activity.KEY_UNFINISHED);
        // The type 30 and 10 items go to the exam; the type 50 check item c2 is left out.
        assertTrue(pending, pending.contains("c1") && pending.contains("c3") && !pending.contains("c2"));
        // The to-do list closes itself after starting the exam.
        assertTrue(a.isFinishing());
    }

    /** A check record: the item's results are listed under the item's name. */
    @Test
    public void checkRecordsListTheResultsOfTheItem() throws Exception {
        // resultCode is a number here where other stubs send the string "1", and the screen still
        // lists the result.
        server.replies.put("checkbill/getCheckItemByClassify", "{\"resultCode\":1,\"data\":[{\"itemName\":\"血常规\","
                + "\"results\":\"白细胞偏高\",\"visitingTime\":1704153600000,\"updateTime\":1704153600000}]}");
        BloodNormalActivity a = Robolectric.buildActivity(BloodNormalActivity.class, new Intent()
                .putExtra("checkUpId", "cu1").putExtra("patientId", "p1").putExtra("title", "检查")).setup().get();
        final ListView list = a.findViewById(R.id.listview);
        LocalServer.until(() -> list.getAdapter().getCount() == 1);

        String req = server.request("checkbill/getCheckItemByClassify");
        assertTrue(req, req.contains("checkUpId=cu1") && req.contains("patientId=p1"));
        // The title shows the item name from the reply, replacing the 检查 extra.
        assertEquals("血常规", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        TextView results = list.getAdapter().getView(0, null, list).findViewById(R.id.check_content);
        assertEquals("白细胞偏高", results.getText().toString());
    }

    /** A check reminder whose check has no id yet opens the manual entry screen, and no other screen over it. */
    @Test
    public void checkReminderWithoutAnIdOpensOnlyTheManualEntry() throws Exception {
        // One day with one care item, ci1, whose check is named 血常规, the text tapped below.
        server.replies.put("pack/carePlan/queryCarePlanByOrder", "{\"resultCode\":\"1\",\"data\":{\"templateId\":\"t1\",\"careName\":\"糖尿病照护\","
                + "\"price\":2500,\"schedulePlans\":[{\"id\":\"s1\",\"dateSeqStr\":\"第1天\",\"fullDateStr\":\"2024-01-02\",\"careItems\":[{\"id\":\"ci1\","
                + "\"type\":50,\"status\":1,\"checkItem\":{\"checkName\":\"血常规\",\"checks\":[{\"checkItemId\":\"\",\"name\":\"血常规\"}]}}]}]}}");
        // Stubbed with a normal reply so a query, if sent, could bring up another screen; the test
        // expects neither.
        server.replies.put("checkbill/isCheckItemFinish", "{\"resultCode\":\"1\",\"data\":{\"isCheckItemFinish\":false}}");
        PlanOderActivity a = Robolectric.buildActivity(PlanOderActivity.class,
                new Intent().putExtra("orderid", "o1").putExtra("gid", "g1")).setup().get();
        // The tap waits until the order reply has been laid out and the check's name is on screen.
        LocalServer.until(() -> Finger.text(a.getWindow().getDecorView(), "血常规") != null);

        // Tapping the check's name is the check reminder the test's name refers to.
        Finger.tap(Finger.text(a.getWindow().getDecorView(), "血常规"));
        Intent manual = shadowOf(a).getNextStartedActivity();
        assertEquals(PlanCheckItemActivity.class.getName(), manual.getComponent().getClassName());
        assertEquals("ci1", manual.getStringExtra("careItemId"));
        for (int i = 0; i < 50; i++) { // a finish query would come back within this second
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNull(server.request("isCheckItemFinish"));
        // getNextStartedActivity removes the intent it returns, so null here means nothing was
        // started after the manual entry.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /** A plan's medicines: each shows how many times a period it is taken and how much each time. */
    @Test
    public void medicineCareShowsTheTimesPerPeriod() throws Exception {
        // The row text is built from these fields in this order: 成人 + 口服 + 每天 + 3 + "次  每次" + 1片.
        server.replies.put("pack/carenew/getMedicalCareDetail", "{\"resultCode\":\"1\",\"data\":[{\"general_name\":\"二甲双胍\","
                + "\"usage\":{\"patients\":\"成人\",\"method\":\"口服\",\"times\":\"3\",\"quantity\":\"1片\","
                + "\"period\":{\"number\":\"1\",\"unit\":\"天\",\"text\":\"每天\"}}}]}");
        PlanMedicineManagerActivity a = Robolectric.buildActivity(PlanMedicineManagerActivity.class,
                new Intent().putExtra("careItemId", "ci1")).setup().get();
        final ListView list = a.findViewById(R.id.refreshlistview);
        // One medicine in the reply gives one row.
        LocalServer.until(() -> list.getAdapter().getCount() == 1);

        assertTrue(server.request("getMedicalCareDetail").contains("careItemId=ci1"));
        TextView info = list.getAdapter().getView(0, null, list).findViewById(R.id.tv_info);
        assertEquals("成人口服每天3次  每次1片", info.getText().toString());
    }

    /** A doctor's orders asked in a given status: the status goes out as the order status. */
    @Test
    public void ordersOfADoctorAreAskedInTheGivenStatus() throws Exception {
        // Called directly, without a screen; with no stub the request is still recorded, and it
        // gets the default reply.
        new PatientAction(RuntimeEnvironment.getApplication()).queryOrders("d1", "3");
        String req = server.request("pack/order/findOrders");
        // The status must go out as orderStatus and must not be sent as userId.
        assertTrue(req, req.contains("doctorId=d1") && req.contains("orderStatus=3") && !req.contains("userId=3"));
    }

    /** A reply's pictures picked in two goes, the second while the first still uploads: the message carries both. */
    @Test
    public void replySendsThePicturesOfBothPicks() throws Exception {
        // Two small PNGs in the cache directory play the pictures picked from the gallery.
        File[] pics = {new File(RuntimeEnvironment.getApplication().getCacheDir(), "r1.png"),
                new File(RuntimeEnvironment.getApplication().getCacheDir(), "r2.png")};
        for (File pic : pics) {
            try (FileOutputStream out = new FileOutputStream(pic)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // the file store: keeps each picture, answering once both are on their way
        CountDownLatch both = new CountDownLatch(2);
        // Each upload counts down and then waits up to 10 s for the other, so neither gets its
        // answer until both have arrived or the wait runs out.
        HttpServer store = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        // A pool thread per request lets the second upload in while the first handler sits in
        // await.
        store.setExecutor(Executors.newCachedThreadPool());
        store.createContext("/", ex -> {
            try (InputStream in = ex.getRequestBody()) { while (in.read(new byte[1024]) > 0) ; }
            both.countDown();
            try { both.await(10, TimeUnit.SECONDS); } catch (InterruptedException ignored) { }
            byte[] out = "{\"hash\":\"h\"}".getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json");
            ex.getResponseHeaders().set("X-Reqid", "q1");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        });
        store.start();
        // The token reply comes from FileStore.use with this store and the base address the links
        // start with.
        server.replies.put("im/file/uploadToken", FileStore.use(store, "http://127.0.0.1/"));
        server.replies.put("pack/carenew/leaveMessage2", "{\"resultCode\":\"1\"}");
        try {
            PlanReplyActivity a = Robolectric.buildActivity(PlanReplyActivity.class,
                    new Intent().putExtra("careItemId", "ci1").putExtra("answerSheetId", "as1")).setup().get();
            final View grid = a.findViewById(R.id.gridview);
            for (File pic : pics) { // the add tile opens the gallery, which hands back the chosen picture
                // Waiting for a count of 1 makes the second pick happen while the first upload is
                // still held open.
                if (pic == pics[1]) LocalServer.until(() -> both.getCount() == 1); // the first is in the store, held there
                Finger.layOutTwice(grid);
                Finger.tapRow(grid.findViewWithTag("drawable://" + R.drawable.group_chat_add));
                // Answers the gallery intent the add tile started, with the picked path as a
                // one-element allPath array.
                shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
                        new Intent().putExtra("allPath", new String[] {pic.getPath()}));
            }
            // A cell is found by its picture's path tag; an upload counts as done when its donut
            // progress is gone.
            LocalServer.until(() -> {
                for (File pic : pics) {
                    View cell = grid.findViewWithTag(pic.getPath());
                    if (cell == null || cell.findViewById(R.id.donut_progress).getVisibility() != View.GONE) return false;
                }
                return true; // both uploads done
            });
            ((EditText) a.findViewById(R.id.edit_desc)).setText("见图");
            Finger.tap(a.findViewById(R.id.tv_submit));
            // Finishing follows the message reply, so leaveMessage2 has been recorded by then.
            LocalServer.until(a::isFinishing);
            String sent = server.request("leaveMessage2");
            // Splitting on the base address gives one more part than it occurs: two links give 3
            // parts, so 3 - 1 = 2.
            assertEquals("both pictures' links: " + sent, 2, sent.split("http://127\\.0\\.0\\.1/").length - 1);
        } finally {
            // Two extra count-downs free any handler still in await if the test fails early;
            // count-downs past zero do nothing.
            both.countDown();
            both.countDown();
            // Stops the store before FileStore.release.
            store.stop(0);
            FileStore.release();
        }
    }
}
