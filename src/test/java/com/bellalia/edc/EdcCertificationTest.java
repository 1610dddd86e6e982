/*
 * Robolectric tests for the doctor certification and basic-info screens, run against an EdcServer
 * that answers each path with a canned JSON reply. Each chooser test clicks the field that should
 * open a chooser and captures the started intent. It then builds the chooser from that intent and
 * waits for its list to load from the server. After an item is clicked, the test expects the
 * picked name on the screen that opened the chooser. Login state is placed in the UserDao and
 * ImSdk singletons before any activity is built, because requests carry the access token. The
 * remaining test expects a toast when the application is submitted without a certificate.
 */
package com.bellalia.edc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.bellalia.common.Finger;
import com.bellalia.edc.activity.ChooseDepartmentUI;
import com.bellalia.edc.activity.ChooseJobTitleUI;
import com.bellalia.edc.activity.MyAuthUI;
import com.bellalia.edc.activity.RegisterUserBasicInfoActivity;
import com.bellalia.edc.db.UserDao;
import com.bellalia.edc.entity.User;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.mdt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Certification and basic info: what is picked in a chooser lands on the screen that opened it. */
@RunWith(RobolectricTestRunner.class)
public class EdcCertificationTest {

    @Test
    public void chooseDepartmentForCertification() throws Exception {
        try (EdcServer server = new EdcServer()) {
            // Two departments: d1 has isLeaf 0 and so has sub-departments, while d2 has isLeaf 1
            // and is a leaf.
            server.replies.put("admin/check/getDepts", "{\"resultCode\":1,\"data\":["
                    + "{\"id\":\"d1\",\"name\":\"内科\",\"isLeaf\":0},{\"id\":\"d2\",\"name\":\"眼科\",\"isLeaf\":1}]}");
            User doctor = new User();
            doctor.userId = "doc2";
            doctor.name = "钱医生";
            UserDao.getInstance().saveUserLogin(doctor);
            ImSdk.getInstance().userId = "doc2";
            // This token is what the request check below expects as access_token=tok.
            ImSdk.getInstance().accessToken = "tok";
            MyAuthUI auth = Robolectric.buildActivity(MyAuthUI.class, new Intent()
                    .putExtra(MyAuthUI.key_bean, doctor).putExtra(MyAuthUI.key_from, 1)).setup().get();
            auth.findViewById(R.id.ui_auth_status_edit_or_sumbit).performClick(); // into edit mode
            // Runs the work posted by the edit click before the department field is clicked.
            shadowOf(Looper.getMainLooper()).idle();
            auth.findViewById(R.id.ui_auth_status_departments_layout).performClick();
            // Robolectric does not launch the activity; the captured intent is used to build the
            // chooser by hand.
            Intent open = shadowOf(auth).getNextStartedActivity();
            assertEquals(ChooseDepartmentUI.class.getName(), open.getComponent().getClassName());

            ChooseDepartmentUI chooser = Robolectric.buildActivity(ChooseDepartmentUI.class, open).setup().get();
            ListView list = chooser.findViewById(R.id.ui_choose_item_list_view);
            // The list fills asynchronously from the server reply, so the test polls until both
            // departments are present.
            EdcServer.await(() -> list.getAdapter().getCount() == 2);
            assertTrue(server.to("admin/check/getDepts").get(0).contains("access_token=tok"));
            // A department with sub-departments opens the next level for its id.
            list.performItemClick(null, 0, 0);
            Intent sub = shadowOf(chooser).getNextStartedActivity();
            assertEquals(ChooseDepartmentUI.class.getName(), sub.getComponent().getClassName());
            // The next level receives the parent department's id under "EXTRA_ID".
            assertEquals("d1", sub.getStringExtra("EXTRA_ID"));
            // A leaf is the answer: the certification screen shows it.
            list.performItemClick(null, 1, 1);
            // No activity result is delivered by the test, so the chooser must update auth's view
            // itself.
            assertEquals("眼科", ((TextView) auth.findViewById(R.id.ui_auth_status_departments_value)).getText().toString());
        }
    }

    /** With no certificate on file, submitting the application without adding one is refused. */
    @Test
    public void certificationNeedsACertificate() throws Exception {
        User doctor = new User();
        doctor.userId = "doc2";
        UserDao.getInstance().saveUserLogin(doctor);
        ImSdk.getInstance().userId = "doc2";
        ImSdk.getInstance().accessToken = "tok";
        MyAuthUI auth;
        try (EdcServer server = new EdcServer()) {
            server.replies.put("doctor/getCheckInfo", "{\"resultCode\":1,\"data\":{\"status\":3,\"name\":\"钱医生\","
                    + "\"hospital\":\"协和医院\",\"departments\":\"眼科\",\"title\":\"主任医师\"}}");
            server.replies.put("user/getDoctorCheckImage", "{\"resultCode\":1,\"data\":[]}");
            // setup() loads the check info and the certificate list while the server is still
            // open; the empty data array means no certificate on file.
            auth = Robolectric.buildActivity(MyAuthUI.class, new Intent().putExtra(MyAuthUI.key_bean, doctor)).setup().get();
        } // the check info and the empty certificate list are in
        Finger.tap(auth.findViewById(R.id.ui_auth_status_edit_or_sumbit)); // into edit mode
        Finger.tap(auth.findViewById(R.id.ui_auth_status_edit_or_sumbit)); // 提交
        // The exact toast text is asserted, so changing the message breaks this test.
        assertEquals("请完善所有资料", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void basicInfoTakesChosenTitle() throws Exception {
        try (EdcServer server = new EdcServer()) {
            server.replies.put("admin/check/getTitles", "{\"resultCode\":1,\"data\":[{\"id\":\"t1\",\"name\":\"主任医师\"}]}");
            RegisterUserBasicInfoActivity info = Robolectric.buildActivity(RegisterUserBasicInfoActivity.class,
                    new Intent().putExtra("from", "register")).setup().get();
            info.findViewById(R.id.title_edit).performClick();
            Intent open = shadowOf(info).getNextStartedActivity();
            assertEquals(ChooseJobTitleUI.class.getName(), open.getComponent().getClassName());
            ChooseJobTitleUI chooser = Robolectric.buildActivity(ChooseJobTitleUI.class, open).setup().get();
            ListView list = chooser.findViewById(R.id.ui_choose_item_list_view);
            // Waits until the single title from the reply is shown before clicking it.
            EdcServer.await(() -> list.getAdapter().getCount() == 1);
            list.performItemClick(null, 0, 0);
            // As with departments, the chosen title must appear on the basic-info screen without a
            // result being delivered by the test.
            assertEquals("主任医师", ((TextView) info.findViewById(R.id.title_edit)).getText().toString());
        }
    }
}
