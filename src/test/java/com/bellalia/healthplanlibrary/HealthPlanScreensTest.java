/*
 * Opens every activity declared in the library's manifest and checks that each shows a view from
 * its layout. A table of class suffixes and view-id names is compared with the activity lines read
 * from src/main/AndroidManifest.xml. A screen declared without a row, or a row for an undeclared
 * screen, therefore fails the test. Each screen is built through Robolectric's full setup with the
 * extras from extrasFor, and any throwable is rethrown under the screen's name. Rows marked "-"
 * need only the content view; every other row needs its id to exist as a resource and to be found
 * in the screen.
 */
package com.bellalia.healthplanlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.bellalia.healthplanlibrary.doctor.http.bean.CareTemplateDetailData;
import com.bellalia.healthplanlibrary.entity.ImageInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Every health plan screen declared in the manifest opens with its layout. */
@RunWith(RobolectricTestRunner.class)
public class HealthPlanScreensTest {
    /**
     * With no stubs, every request the screens make gets LocalServer's default resultCode 0 reply.
     */
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        HostDoctor.install(); // the doctor screens read the signed-in doctor through DoctorHelper
        server = new LocalServer(); // the screens' first requests stay local and are answered before the test ends
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Joined to each row's first column, and also the text searched for on the manifest's activity
     * lines.
     */
    private static final String P = "com.bellalia.healthplanlibrary.";

    @Test
    public void screensOpen() throws Exception {
        // Insertion order is kept, so screens open in table order and the first crash names its
        // row; a duplicated row would collapse into one key and fail the size check.
        Map<String, String> key = new LinkedHashMap<>();
        // Each row is a class suffix and a view-id name split by one space, for example
        // "doctor.activity.PlanQrActivity img_qr".
        String[] rows = {
                "activity.ViewImgActivity hp_img_index",
                "doctor.activity.BloodNormalActivity group_personal_data_top",
                "doctor.activity.CheckItemActivity group_personal_data_top",
                "doctor.activity.CheckReportActivity item_scroll_title",
                "doctor.activity.ChooseEvaluateActivity tv_title",
                "doctor.activity.CreateCareSummaryActivity voice_layout",
                "doctor.activity.FollowDetailActivity tv_title",
                "doctor.activity.FollowEditActivity tv_title",
                "doctor.activity.FollowEditTimeActivity tv_title",
                "doctor.activity.FollowLibActivity tv_title",
                "doctor.activity.FollowOrderActivity layout_time",
                "doctor.activity.FollowScheduleActivity follow_schedule_list",
                "doctor.activity.FollowScheduleActivityOld follow_schedule_list",
                "doctor.activity.FollowScheduleDetail btn_confirm",
                "doctor.activity.FollowWebActivity tv_title",
                "doctor.activity.HealthCareMainActivity radio_care",
                "doctor.activity.HealthLibActivity tv_title",
                "doctor.activity.HealthPatientActivity layout_top",
                "doctor.activity.HealthWebActivity tv_title",
                "doctor.activity.PlanCheckItemActivity tv_time",
                "doctor.activity.PlanCheckItemsActivity tv_title",
                "doctor.activity.PlanDetailActivity scrollview",
                "doctor.activity.PlanDoctorFenchengActivity tv_title",
                "doctor.activity.PlanDoctorManagerActivity layout_empty",
                "doctor.activity.PlanDoneHelpActivity img_statu",
                "doctor.activity.PlanEditActivity scrollview",
                "doctor.activity.PlanEditInfoActivity tv_fanwei",
                "doctor.activity.PlanEditInfoPriceActivity tv_price",
                "doctor.activity.PlanFeedbackActivity table_txt",
                "doctor.activity.PlanItemListActivity tv_title",
                "doctor.activity.PlanItemTimeActivity tv_title",
                "doctor.activity.PlanMedicineManagerActivity tv_empty",
                "doctor.activity.PlanMedicineOrderActivity refreshlistview",
                "doctor.activity.PlanMedicineSetActivity tv_name",
                "doctor.activity.PlanOrderActivity tv_title",
                "doctor.activity.PlanOrderTimeActivity tv_title",
                "doctor.activity.PlanQrActivity img_qr",
                "doctor.activity.PlanReplyActivity back",
                "patient.activity.AttentionSearchActivity back",
                "patient.activity.BloodNormalActivity group_personal_data_top",
                "patient.activity.CheckItemActivity group_personal_data_top",
                "patient.activity.HealthCareActivity sort_top_txt",
                "patient.activity.HealthDoctorActivity sort_top_txt",
                "patient.activity.HealthWebActivity tv_title",
                "patient.activity.PatientCheckReportActivity item_scroll_title",
                "patient.activity.PatientPlanCheckItemsActivity tv_title",
                "patient.activity.PlanCheckItemActivity tv_title",
                "patient.activity.PlanDoItemsActivity tv_title",
                "patient.activity.PlanExam1Activity tv_title",
                "patient.activity.PlanExamActivity tv_title",
                "patient.activity.PlanFeedbackActivity tv_title",
                "patient.activity.PlanItemListActivity tv_title",
                "patient.activity.PlanMedicineManagerActivity layout_empty",
                "patient.activity.PlanMedicineOrderActivity layout_empty",
                "patient.activity.PlanOderActivity tv_title",
                "patient.activity.PlanOrderTimeActivity tv_title",
                "patient.activity.PlanReplyActivity gridview",
                "patient.ui.WebActivity btn_back",
                // bases declared in the manifest: no layout of their own
                "activity.BaseActivity -",
                "doctor.common.BaseActivity -",
                "patient.common.BaseActivity -",
        };
        for (String row : rows) {
            // Splits on a single space, so a row with two spaces would yield an empty id name.
            String[] p = row.split(" ");
            key.put(P + p[0], p[1]);
        }
        // every declared screen of the part is in the table
        List<String> declared = new ArrayList<>();
        // The path is relative, so the test expects to run with the module directory as its
        // working directory.
        try (BufferedReader r = new BufferedReader(new FileReader("src/main/AndroidManifest.xml"))) {
            for (String l; (l = r.readLine()) != null; ) {
                int i = l.indexOf(P);
                // Counts a declaration only when "<activity" and the fully qualified name are on
                // one line; the name runs to the next double quote. A relative name such as
                // ".activity.X" lacks the prefix and is skipped.
                if (l.contains("<activity") && i >= 0) declared.add(l.substring(i, l.indexOf('"', i)));
            }
        }
        // Equal sizes plus containment mean the two sets match, provided no name is declared
        // twice. A duplicate could let an undeclared row pass.
        assertEquals(declared.size(), key.size());
        assertTrue(key.keySet().containsAll(declared));

        for (Map.Entry<String, String> e : key.entrySet()) {
            Intent intent = extrasFor(e.getKey());
            Activity a;
            try {
                // setup() runs create, start, resume and visible; asSubclass throws for a declared
                // class that is not an Activity, and that throw is caught below too.
                a = Robolectric.buildActivity(Class.forName(e.getKey()).asSubclass(Activity.class), intent).setup().get();
            } catch (Throwable t) {
                // Catches Throwable so that errors as well as exceptions are reported with the
                // class name.
                throw new AssertionError(e.getKey() + " crashed", t);
            }
            if (e.getValue().equals("-")) {
                // Every built activity with a window has android.R.id.content, so base classes
                // only prove they build.
                assertNotNull(e.getKey(), a.findViewById(android.R.id.content));
                continue;
            }
            // Ids are looked up by name at run time because the table holds them as strings.
            // getIdentifier returns 0 for an unknown name.
            int id = RuntimeEnvironment.getApplication().getResources()
                    .getIdentifier(e.getValue(), "id", RuntimeEnvironment.getApplication().getPackageName());
            // A misspelt id name fails here with that name, not as a missing view.
            assertTrue(e.getValue(), id != 0);
            assertNotNull(e.getKey() + " lacks " + e.getValue(), a.findViewById(id));
        }
    }

    /** The extras the callers pass. */
    private static Intent extrasFor(String name) {
        // Only the three screens matched below get extras; every other screen opens with an empty
        // intent. endsWith keeps PlanEditInfoActivity from matching the price branch.
        Intent i = new Intent();
        if (name.endsWith("ViewImgActivity")) {
            ArrayList<ImageInfo> list = new ArrayList<>();
            // A loopback address, so any image load stays on this machine.
            list.add(new ImageInfo("http://127.0.0.1/a.png"));
            i.putExtra("imageInfoList", list);
            // Position 0 points at the list's only image.
            i.putExtra("position", 0);
        } else if (name.endsWith("PlanQrActivity")) {
            i.putExtra("title", "糖尿病照护");
            i.putExtra("price", "1999");
            i.putExtra("qrCodePath", "");
        } else if (name.endsWith("PlanEditInfoPriceActivity")) {
            CareTemplateDetailData data = new CareTemplateDetailData();
            // The bean and the extra carry the same amount, 2500, once as a long and once as a
            // string.
            data.setPrice(2500L);
            i.putExtra("data", data);
            i.putExtra("id", "p1");
            i.putExtra("price", "2500");
            i.putExtra("from", "price");
        }
        return i;
    }
}
