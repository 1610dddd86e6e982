/*
 * Drives the doctor-side feedback screen against LocalServer. The test stubs the answer-detail,
 * call and patient-lookup replies and opens PlanFeedbackActivity with a care-plan order's extras.
 * Once the time field shows the detail has loaded, it taps 回复 and then 电话回复 in the dialog that
 * opens. It resolves the started intent to whichever activity handles it and builds that screen
 * from the same intent. The test passes when that screen has asked getPatientById for p1 and shows
 * the returned name.
 */
package com.bellalia.healthplanlibrary;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.bellalia.common.Finger;
import com.bellalia.healthplanlibrary.doctor.activity.PlanFeedbackActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** A follow-up's feedback, 回复 → 电话回复: the call screen loads the patient the feedback belongs to. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackCallTest {
    private LocalServer server;
    /**
     * A field, not a local, so tearDown can wind the call screen down; it stays null if the test
     * fails before that screen is built.
     */
    private ActivityController<? extends Activity> call;

    @Before
    public void setUp() throws Exception {
        // The signed-in doctor is registered before any screen is built.
        HostDoctor.install();
        server = new LocalServer();
    }

    @After
    public void tearDown() {
        // The call screen goes down before the server stops and the app's address is put back.
        if (call != null) call.pause().stop().destroy(); // ends its 30 s time-out
        server.stop();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void phoneReplyCallsTheFeedbacksPatient() throws Exception {
        // Keys are path suffixes; any path without a stub gets LocalServer's resultCode 0 reply
        // instead.
        server.replies.put("pack/carenew/getAnswerDetail", "{\"resultCode\":\"1\",\"data\":{\"status\":1,\"answers\":[]}}");
        server.replies.put("voip/callByOrder", "{\"resultCode\":\"1\"}");
        server.replies.put("patient/getPatientById", "{\"resultCode\":\"1\",\"data\":{\"userId\":\"p1\",\"userName\":\"张三\"}}");
        // As a care-plan order row (PlanOrderAdapter) opens a finished follow-up's feedback.
        PlanFeedbackActivity a = Robolectric.buildActivity(PlanFeedbackActivity.class, new Intent()
                .putExtra("title", "病情跟踪").putExtra("careItemId", "ci1").putExtra("careItemSourceId", "cs1")
                .putExtra("type", "10").putExtra("groupId", "g1").putExtra("orderId", "o1").putExtra("patientId", "p1")).setup().get();
        TextView time = a.findViewById(R.id.tv_time);
        // Nothing is tapped until the first reply has come back and been applied on the main
        // looper.
        LocalServer.until(() -> time.getText().length() > 0);

        Finger.tap(Finger.text(a.getWindow().getDecorView(), "回复"));
        // 回复 opens a dialog, so 电话回复 is looked up in the latest dialog's window, not in the
        // activity's.
        Finger.tap(Finger.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "电话回复"));
        Intent started = shadowOf(a).getNextStartedActivity();
        // The test does not name the call screen; it is whatever activity the package manager
        // resolves the intent to, among those with the default category.
        String screen = a.getPackageManager().resolveActivity(started, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name;
        // The resolved name is loaded by reflection, hence the unchecked cast and the suppression
        // on the method.
        call = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(screen), started).setup();
        TextView name = call.get().findViewById(R.id.doctor_name);
        // Requests are recorded on the server's threads, so the test waits for the record before
        // reading it.
        LocalServer.until(() -> server.request("getPatientById") != null);
        String sent = server.request("getPatientById");
        assertTrue(sent, sent.contains("patientId=p1"));
        // Passes only after the getPatientById reply has been handled and its userName written
        // into doctor_name.
        LocalServer.until(() -> "张三".contentEquals(name.getText()));
    }
}
