/*
 * Robolectric tests that tap the words inside list and form rows through Finger and check that the
 * row's action follows. The actions checked are choosing and saving a department, opening a
 * member's info, sending a chosen check target, and opening the area and ID card screens from the
 * add-patient form. @Config fixes the window size, and screens with lists are laid out with
 * Finger.layOutTwice before a row's child view is tapped. The department tests seed group g26 into
 * the DBManager store, and @After deletes those rows by key after every test because the store
 * outlives a test. Requests recorded by EdcServer are checked with sends, which matches whole
 * name=value pairs.
 */
package com.bellalia.edc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.bellalia.common.Finger;
import com.bellalia.edc.activity.AddPatientActivity;
import com.bellalia.edc.activity.AttentionSelectActivity;
import com.bellalia.edc.activity.CheckProjectActivity;
import com.bellalia.edc.activity.DoctorInfoActivity;
import com.bellalia.edc.activity.IDCardActivity;
import com.bellalia.edc.activity.ModifyGroupDepartmentActivity;
import com.bellalia.edc.activity.ProvinceActivity;
import com.bellalia.edc.db.circle.CircleDepartment;
import com.bellalia.edc.db.circle.CircleGroup;
import com.bellalia.edc.db.circle.DBManager;
import com.bellalia.edc.db.circle.DaoSession;
import com.bellalia.edc.http.bean.Department;
import com.bellalia.healthplanlibrary.doctor.db.CircleDoctor;
import com.bellalia.healthplanlibrary.doctor.utils.helper.CheckProjectHelper;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.mdt.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** A finger on a row's words reaches what the row does: list rows with a button in them, and the patient form's rows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1080dp-h1920dp") // the window that Finger lays out
public class EdcRowTapsTest {

    /**
     * Group g26: 内科 with two sub-departments, 心内科 (holding doctor 王医生) and 心外科. The department
     * store outlives a test, so these rows have ids of their own and go again after each test.
     */
    private static void departments() {
        // The session comes from DBManager's shared instance, the same store that the screens
        // read.
        DaoSession db = DBManager.getInstance(RuntimeEnvironment.getApplication()).getDaoSession();
        // insertOrReplace lets the seeding run again without failing on a key left in the store.
        db.getCircleGroupDao().insertOrReplace(new CircleGroup("g26", "心血管集团", null, null, null, null));
        // 内科's parent field is "0"; 心内科 and 心外科 both name g26d1 as their parent.
        db.getCircleDepartmentDao().insertOrReplace(new CircleDepartment("g26d1", "内科", "g26", "0", null, null));
        db.getCircleDepartmentDao().insertOrReplace(new CircleDepartment("g26d2", "心内科", "g26", "g26d1", null, null));
        db.getCircleDepartmentDao().insertOrReplace(new CircleDepartment("g26d3", "心外科", "g26", "g26d1", null, null));
        // The doctor d9 sits in g26d2, the department that both department tests open.
        CircleDoctor doctor = new CircleDoctor("g26m1");
        doctor.setDoctorId("d9");
        doctor.setGroupId("g26");
        doctor.setDepartmentId("g26d2");
        doctor.setName("王医生");
        db.getCircleDoctorDao().insertOrReplace(doctor);
    }

    /** Whether a request seen by EdcServer ("path | body") has this name=value in its body. */
    private static boolean sends(String seen, String param) {
        // Splits once on " | " and keeps the body, then wraps it and the pair in "&" so only a
        // whole pair matches: for "departmentId=g26d3", "&departmentId=g26d3&" is found in
        // "&groupId=g26&departmentId=g26d3&", while "departmentId=g26d" would not match. A seen
        // string without " | " throws on [1].
        return ("&" + seen.split(" \\| ", 2)[1] + "&").contains("&" + param + "&");
    }

    @After
    public void removeDepartments() {
        DaoSession db = DBManager.getInstance(RuntimeEnvironment.getApplication()).getDaoSession();
        db.getCircleGroupDao().deleteByKey("g26");
        // The three department rows are deleted in one transaction.
        db.getCircleDepartmentDao().deleteByKeyInTx("g26d1", "g26d2", "g26d3");
        db.getCircleDoctorDao().deleteByKey("g26m1");
    }

    /** 设置组织: a tap on another department's name chooses it, and 保存 sends it. */
    @Test
    public void departmentNameTapThenSaveSendsUpdateDepartment() throws Exception {
        try (EdcServer server = new EdcServer()) {
            server.replies.put("department/doctor/updateDepartment", "{\"resultCode\":1}");
            ImSdk.getInstance().accessToken = "tok";
            ImSdk.getInstance().userId = "doc1";
            departments();
            // as DoctorInfoActivity opens it for the doctor's own department
            ModifyGroupDepartmentActivity a = Robolectric.buildActivity(ModifyGroupDepartmentActivity.class, new Intent()
                    .putExtra("Id", "g26d2").putExtra("groupId", "g26").putExtra("isMe", 1).putExtra("departName", "心内科")).setup().get();
            ListView offices = a.findViewById(R.id.officelistview);
            // Finds which of the first two rows is 心外科, the department other than the doctor's
            // own; the test relies on 心外科 being at position 0 or 1.
            int other = "心外科".equals(((Department) offices.getAdapter().getItem(0)).getName()) ? 0 : 1;
            Finger.layOutTwice(a.getWindow().getDecorView());
            // A child index equals the adapter position only while the list starts at its top, as
            // it does right after layout.
            Finger.tapRow(offices.getChildAt(other).findViewById(R.id.select_txt));
            Finger.tap(a.findViewById(R.id.btn_save));
            EdcServer.await(a::isFinishing);
            assertEquals(1, server.to("department/doctor/updateDepartment").size());
            String sent = server.to("department/doctor/updateDepartment").get(0);
            // g26d3 is the 心外科 row tapped above; doctorId comes from the ImSdk userId set earlier.
            assertTrue(sent, sends(sent, "departmentId=g26d3") && sends(sent, "groupId=g26") && sends(sent, "doctorId=doc1"));
        }
    }

    /** A department's page: a tap on a member's name opens the member's info. */
    @Test
    public void memberNameTapOpensTheDoctor() throws Exception {
        try (EdcServer server = new EdcServer()) {
            // The invite-permission check answers with resultCode 0; its message shows as a toast,
            // which the test waits for as a sign that the screen has loaded.
            server.replies.put("group/doctor/HasPermissionByInvite", "{\"resultCode\":0,\"resultMsg\":\"无邀请权限\"}");
            ImSdk.getInstance().accessToken = "tok";
            ImSdk.getInstance().userId = "doc1";
            departments();
            ModifyGroupDepartmentActivity a = Robolectric.buildActivity(ModifyGroupDepartmentActivity.class, new Intent()
                    .putExtra("Id", "g26d2").putExtra("groupId", "g26").putExtra("isMe", 0).putExtra("departName", "心内科")).setup().get();
            EdcServer.await(() -> "无邀请权限".equals(ShadowToast.getTextOfLatestToast())); // the invite-permission answer
            ListView members = a.findViewById(R.id.msglistview);
            // Only the seeded doctor 王医生 is listed in g26d2.
            assertEquals(1, members.getAdapter().getCount());
            Finger.layOutTwice(a.getWindow().getDecorView());
            Finger.tapRow(members.getChildAt(0).findViewById(R.id.tv_item_name));
            Intent open = shadowOf(a).getNextStartedActivity();
            // A null intent is turned into a null class name, so a missing start fails this
            // assertion instead of throwing a NullPointerException.
            assertEquals(DoctorInfoActivity.class.getName(), open == null ? null : open.getComponent().getClassName());
            // friendId is the seeded doctor's doctorId, d9, not the member key g26m1.
            assertEquals("d9", open.getStringExtra("friendId"));
        }
    }

    /** 检查建议: a tap on a target's words chooses it, and the suggestion is sent with it. */
    @Test
    public void checkTargetTapIsSentWithTheSuggestion() throws Exception {
        try (EdcServer server = new EdcServer()) {
            server.replies.put("base/getCheckSuggest", "{\"resultCode\":1,\"data\":[{\"id\":\"c1\",\"name\":\"血常规\",\"leaf\":true}]}");
            server.replies.put("getCheckSuggestItemList/c1", "{\"resultCode\":1,\"data\":[{\"id\":\"t1\",\"name\":\"白细胞\"}]}");
            // Only the send path and the two lookups get replies; the send is what the final check
            // reads.
            server.replies.put("pack/illHistory/sendCheckItem", "{\"resultCode\":1}");
            CheckProjectHelper.helper = null; // one shared instance, kept from an earlier screen otherwise
            CheckProjectActivity cp = Robolectric.buildActivity(CheckProjectActivity.class, new Intent().putExtra("gid", "g1")
                    .putExtra("orderId", "o1").putExtra("patientSex", "1")).setup().get();
            cp.findViewById(R.id.check_project_lay).performClick();
            AttentionSelectActivity pick = Robolectric.buildActivity(AttentionSelectActivity.class,
                    shadowOf(cp).getNextStartedActivity()).setup().get();
            ListView items = pick.findViewById(R.id.officelistview);
            EdcServer.await(() -> items.getAdapter().getCount() == 1);
            items.performItemClick(null, 0, 0); // 血常规
            ListView targets = cp.findViewById(R.id.listview);
            // Waits for 血常规's one target, t1, to be listed on the check-project screen.
            EdcServer.await(() -> targets.getAdapter() != null && targets.getAdapter().getCount() == 1);

            Finger.layOutTwice(cp.getWindow().getDecorView());
            // The tap lands on the checkbox inside the row, not on the whole row.
            Finger.tapRow(targets.getChildAt(0).findViewById(R.id.target_cb));
            ((EditText) cp.findViewById(R.id.tip_et)).setText("空腹");
            Finger.tap(cp.findViewById(R.id.send_btn));
            EdcServer.await(cp::isFinishing);
            String sent = server.to("pack/illHistory/sendCheckItem").get(0);
            // The chosen target t1 is sent as indicatorIds=t1.
            assertTrue(sent, sends(sent, "indicatorIds=t1"));
        }
    }

    /** Adding a patient: a tap on the area row's words opens the area chooser. */
    @Test
    public void areaRowTapOpensTheAreaChooser() {
        // No server is needed: tapping the area row only opens the chooser and sends no request.
        AddPatientActivity a = Robolectric.buildActivity(AddPatientActivity.class, new Intent().putExtra("patientId", "pu1")).setup().get();
        Finger.tap(a.findViewById(R.id.tv_area));
        ShadowActivity.IntentForResult open = shadowOf(a).getNextStartedActivityForResult();
        // The chooser is started for a result, so its answer can come back into the form.
        assertEquals(ProvinceActivity.class.getName(), open == null ? null : open.intent.getComponent().getClassName());
    }

    /** Adding a patient: a tap on either of the ID row's words (身份证, the number) opens the ID card screen. */
    @Test
    public void idCardRowTapOpensTheIdCardScreen() {
        AddPatientActivity a = Robolectric.buildActivity(AddPatientActivity.class, new Intent().putExtra("patientId", "pu1")).setup().get();
        Finger.tap(a.findViewById(R.id.idcard));
        ShadowActivity.IntentForResult open = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(IDCardActivity.class.getName(), open == null ? null : open.intent.getComponent().getClassName());
        // The from extra tells the ID card screen that it was opened from adding a patient.
        assertEquals("add", open.intent.getStringExtra("from"));
        // A tap on the number field opens the same screen as a tap on the label.
        Finger.tap(a.findViewById(R.id.idcard_edit));
        open = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(IDCardActivity.class.getName(), open == null ? null : open.intent.getComponent().getClassName());
    }
}
