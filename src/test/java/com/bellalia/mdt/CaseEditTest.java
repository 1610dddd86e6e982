/*
 * Robolectric tests of the case and imaging edit screens, run against the local server that
 * LocalServerTest starts and selects. Each test sets how the server answers, builds a screen,
 * drives it with Finger taps and typed text, and then checks either the fields the user sees or
 * the JSON the screen sent. The pick helper sits between a tap that opens a chooser and the next
 * step: it waits for the list dialog and taps the row with the wanted text.
 */
package com.bellalia.mdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bellalia.common.Finger;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.mdt.activity.order.EditImagingActivity;
import com.bellalia.mdt.activity.order.EditOrderCaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Editing a case and an imaging record: what the user typed or the server sent is kept. */
@RunWith(RobolectricTestRunner.class)
public class CaseEditTest extends LocalServerTest {

    @Before
    public void signIn() {
        ImSdk.getInstance().initUser("tok", "u1", "Dr Li", "li", null);
    }

    @Test
    public void typedPatientStaysWhenADiseaseTypeAndATeamArePicked() throws Exception {
        // The answer depends only on how the path ends: each chooser list holds one entry, and
        // every other request gets a success with null data. Each pick therefore has exactly one
        // row to match.
        reply = p -> p.endsWith("getDiseaseTypes") ? "{\"resultCode\":1,\"data\":[{\"id\":\"d1\",\"name\":\"肺癌\"}]}"
                : p.endsWith("getMdtGroups") ? "{\"resultCode\":1,\"data\":[{\"id\":\"g1\",\"name\":\"肺癌MDT\"}]}"
                : "{\"resultCode\":1,\"data\":null}";
        // The fields are filled before the first chooser opens, so the asserts below show whether
        // picking keeps them.
        EditOrderCaseActivity edit = Robolectric.buildActivity(EditOrderCaseActivity.class).setup().get();
        ((EditText) edit.findViewById(R.id.et_name)).setText("Wang Wu");
        ((EditText) edit.findViewById(R.id.et_age)).setText("63");
        // The tap opens the disease-type chooser asynchronously, so pick waits for it instead of
        // reading the dialog at once.
        Finger.tap(edit.findViewById(R.id.ll_disease_type));
        pick("肺癌");
        // typed between the picks, so each pick has a field of its own to keep
        ((EditText) edit.findViewById(R.id.et_phone)).setText("13900000001");
        Finger.tap(edit.findViewById(R.id.ll_mdt_group));
        pick("肺癌MDT");
        // The chosen team is shown, and all three typed fields still hold what was entered before
        // and between the picks.
        assertEquals("肺癌MDT", ((TextView) edit.findViewById(R.id.tv_mdt_group)).getText().toString());
        assertEquals("Wang Wu", ((EditText) edit.findViewById(R.id.et_name)).getText().toString());
        assertEquals("63", ((EditText) edit.findViewById(R.id.et_age)).getText().toString());
        assertEquals("13900000001", ((EditText) edit.findViewById(R.id.et_phone)).getText().toString());
    }

    @Test
    public void resavedImagingSendsThePicturesOwnOrigin() throws Exception {
        // The path and the origin are two different local URLs, so the assertion can tell which
        // one the save request carried.
        String a = base + "/img/a.jpg", a0 = base + "/img/a0.jpg";
        // A single prefix covers both loading and saving record 42. The requests are told apart by
        // their recorded body.
        replyAt("/illhistory/record/imaging/42", "{\"resultCode\":1,\"data\":{\"text\":\"CT\",\"checkTime\":1700000000000,"
                + "\"imageList\":[{\"path\":\"" + a + "\",\"origin\":\"" + a0 + "\"}]}}");
        // The start_data JSON names material 42, which matches the path the reply answers.
        EditImagingActivity edit = Robolectric.buildActivity(EditImagingActivity.class, new Intent()
                .putExtra("start_data", "{\"materialId\":\"42\"}")).setup().get();
        GridView grid = edit.findViewById(R.id.gv);
        waitFor(() -> grid.getAdapter().getCount() == 2); // the picture and the add cell
        Finger.tap(edit.findViewById(R.id.btn_confirm));
        // Requests are recorded as "path?body", so "?{" matches only a request whose body starts
        // with JSON, which is the save and not the load.
        waitFor(() -> request("/illhistory/record/imaging/42?{") != null);
        String sent = request("/illhistory/record/imaging/42?{");
        // The substring from the first '{' drops the "path?" part, because the path has no brace.
        // The test then requires the sent origin to be a0 and not the displayed path a.
        assertEquals(a0, JSON.parseObject(sent.substring(sent.indexOf('{'))).getJSONArray("imageList")
                .getJSONObject(0).getString("origin"));
    }

    @Test
    public void backAfterPickingOnlyTheSexOffersTheDraft() throws Exception {
        // No reply is set here, so every request gets LocalServerTest's default success with null
        // data.
        EditOrderCaseActivity edit = Robolectric.buildActivity(EditOrderCaseActivity.class).setup().get();
        Finger.tap(edit.findViewById(R.id.ll_patient_sex));
        pick("女");
        assertEquals("女", ((TextView) edit.findViewById(R.id.tv_sex)).getText().toString());
        // Only the sex has been picked. Back must still count this as a draft and ask through a
        // CustomDialog instead of closing the screen.
        edit.onBackPressed();
        assertFalse("the entry is not thrown away", edit.isFinishing());
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof com.bellalia.common.widget.CustomDialog && ask.isShowing());
    }

    /** Waits for the chooser the screen opens and taps its row showing text. */
    private void pick(String text) throws Exception {
        // The condition requires a list AlertDialog that is showing, so an older or non-list
        // dialog does not satisfy the wait.
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof AlertDialog && d.isShowing() && ((AlertDialog) d).getListView() != null;
        });
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // ListView creates row children only during layout, so the decor view is laid out first.
        // Otherwise getChildCount could be zero and no row would be tapped.
        Finger.layOut(dialog.getWindow().getDecorView());
        ListView list = dialog.getListView();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Each row whose text equals the wanted text exactly is tapped. When no row matches,
            // nothing is tapped, and the caller's later asserts fail.
            if (row instanceof TextView && text.equals(((TextView) row).getText().toString())) Finger.tapRow(row);
        }
    }
}
