/*
 * Checks that taps on particular views in edc screens reach the handlers that open the next screen
 * or a dialog. Finger.tapRow taps a view, and Finger.layOutTwice is called on the decor view
 * before taps on list or grid children. After each tap the test reads the started activity from
 * the activity's shadow, or the newest dialog from ShadowDialog. Screens that talk to the network
 * run against an EdcServer with canned replies, and local tables are filled through DBManager's
 * DaoSession. The upload test pairs the server with a FileStore, and writePicture supplies the
 * image files a picker or a cropper would have produced.
 */
package com.bellalia.edc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.TextView;

import com.bellalia.common.FileStore;
import com.bellalia.common.Finger;
import com.bellalia.edc.activity.AddPatientActivity;
import com.bellalia.edc.activity.AttentionSelectActivity;
import com.bellalia.edc.activity.CheckProjectActivity;
import com.bellalia.edc.activity.ChooseAreaUI;
import com.bellalia.edc.activity.ChooseDepartmentUI;
import com.bellalia.edc.activity.ChooseJobTitleUI;
import com.bellalia.edc.activity.CreateGroupActivity;
import com.bellalia.edc.activity.DoctorInfoActivity;
import com.bellalia.edc.activity.DoctorNewActivity;
import com.bellalia.edc.activity.ModifyGroupDepartmentActivity;
import com.bellalia.edc.activity.MyAuthUI;
import com.bellalia.edc.activity.MyModifyNameUI;
import com.bellalia.edc.activity.OfficeActivity;
import com.bellalia.edc.activity.RegisterUploadActivity;
import com.bellalia.edc.activity.SelectDrugActivity;
import com.bellalia.edc.db.UserDao;
import com.bellalia.edc.db.circle.CircleDepartment;
import com.bellalia.edc.db.circle.CircleGroup;
import com.bellalia.edc.db.circle.DBManager;
import com.bellalia.edc.db.circle.DaoSession;
import com.bellalia.edc.entity.User;
import com.bellalia.edc.http.bean.Department;
import com.bellalia.edc.widget.BottomListDialog;
import com.bellalia.gallery.CustomGalleryActivity;
import com.bellalia.healthplanlibrary.doctor.utils.helper.CheckProjectHelper;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.mdt.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** edc screens whose rows and grid cells must hold the views that their code taps, hides or finds. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1080dp-h1920dp") // the window that Finger lays out
public class EdcLayoutsTest {

    /** In edit mode a tap on a certification row's value or avatar opens that row's chooser. */
    @Test
    public void certificationRowsOpenTheirChoosers() throws Exception {
        // The doctor is saved as the logged-in user and ImSdk's user id is set to the same id
        // before the certification screen opens on that doctor.
        try (EdcServer server = new EdcServer()) {
            User doctor = new User();
            doctor.userId = "doc2";
            doctor.name = "钱医生";
            UserDao.getInstance().saveUserLogin(doctor);
            ImSdk.getInstance().userId = "doc2";
            MyAuthUI auth = Robolectric.buildActivity(MyAuthUI.class, new Intent()
                    .putExtra(MyAuthUI.key_bean, doctor).putExtra(MyAuthUI.key_from, 1)).setup().get();
            Finger.tapRow(auth.findViewById(R.id.ui_auth_status_edit_or_sumbit)); // into edit mode
            // Each pair is a view shown in edit mode and the activity its tap must start; a tap
            // that starts nothing leaves null and fails with a message.
            Object[][] rows = {{R.id.ui_auth_status_name_value, MyModifyNameUI.class},
                    {R.id.ui_auth_status_hospital_value, ChooseAreaUI.class},
                    {R.id.ui_auth_status_departments_value, ChooseDepartmentUI.class},
                    {R.id.ui_auth_status_job_value, ChooseJobTitleUI.class},
                    {R.id.basicInfoActivity_avatar, CustomGalleryActivity.class}};
            for (Object[] row : rows) {
                Finger.tapRow(auth.findViewById((Integer) row[0]));
                Intent open = shadowOf(auth).getNextStartedActivity();
                assertEquals(((Class<?>) row[1]).getName(), open == null ? null : open.getComponent().getClassName());
            }
        }
    }

    /** A certificate picked, cropped and uploaded: its address goes with the next step. */
    @Test
    public void uploadedCertificateIsSent() throws Exception {
        // The store's token reply is built before the server opens and is handed to the
        // upload-token endpoint.
        HttpServer store = FileStore.start();
        String token = FileStore.use(store, "http://files/");
        try (EdcServer server = new EdcServer()) {
            server.replies.put("im/file/uploadToken", token);
            RegisterUploadActivity a = Robolectric.buildActivity(RegisterUploadActivity.class).setup().get();
            // Grid cells only exist after layout, so the window is laid out before the add tile is
            // found by its tag.
            Finger.layOutTwice(a.getWindow().getDecorView());
            Finger.tapRow(a.findViewById(R.id.gridview).findViewWithTag("drawable://2131230840")); // the add tile
            ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
            // The add tile starts CustomGalleryActivity for result; the picked file is returned
            // under allPath.
            assertEquals(CustomGalleryActivity.class.getName(), pick.intent.getComponent().getClassName());
            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cert.png");
            writePicture(photo);
            shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("allPath", new String[] {photo.getPath()}));
            // A picked photo starts a crop for result. No crop screen runs here, so the test
            // writes a picture at the crop's EXTRA_OUTPUT path and reports success with an empty
            // intent.
            ShadowActivity.IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
            writePicture(new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
            shadowOf(a).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
            // next step waits while the upload runs; pressed again until it sends
            EdcServer.await(() -> {
                Finger.tapRow(a.findViewById(R.id.next_step_btn));
                return !server.to("user/addDoctorCheckImage").isEmpty();
            });
            // The certificate goes out as doctorsImage, pointing under the store's base address.
            assertTrue(server.to("user/addDoctorCheckImage").get(0).contains("doctorsImage=http://files/"));
        } finally {
            store.stop(0);
            FileStore.release();
        }
    }

    /** A tap on a patient form row's words opens that row's picker. */
    @Test
    public void patientFormRowsOpenTheirPickers() throws Exception {
        // Each of the gender, birthday and relation rows must show a new dialog: the previous
        // latest dialog is kept to prove the tap made one, and each is dismissed before the next
        // row.
        try (EdcServer server = new EdcServer()) {
            AddPatientActivity a = Robolectric.buildActivity(AddPatientActivity.class,
                    new Intent().putExtra("patientId", "pu1")).setup().get();
            // The avatar starts the gallery activity instead of showing a dialog.
            Finger.tapRow(a.findViewById(R.id.avatar));
            assertEquals(CustomGalleryActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
            for (int row : new int[] {R.id.gender_edit, R.id.birthday_edit, R.id.relation_edit}) {
                Dialog before = ShadowDialog.getLatestDialog();
                Finger.tapRow(a.findViewById(row));
                assertNotSame(before, ShadowDialog.getLatestDialog());
                assertTrue(ShadowDialog.getLatestDialog().isShowing());
                ShadowDialog.getLatestDialog().dismiss();
            }
        }
    }

    /** On the check-project screen a tap on the chosen item's or the date's words opens its chooser. */
    @Test
    public void checkProjectRowsOpenTheirChoosers() throws Exception {
        try (EdcServer server = new EdcServer()) {
            // helper is static, so it is cleared first so that this screen does not get one set by
            // another test.
            CheckProjectHelper.helper = null;
            CheckProjectActivity cp = Robolectric.buildActivity(CheckProjectActivity.class, new Intent().putExtra("gid", "g1")
                    .putExtra("orderId", "o1").putExtra("patientSex", "1")).setup().get();
            // The chosen-item row must start AttentionSelectActivity, while the date row must show
            // a new dialog instead.
            Finger.tapRow(cp.findViewById(R.id.choice_check_project_txt));
            Intent open = shadowOf(cp).getNextStartedActivity();
            assertEquals(AttentionSelectActivity.class.getName(), open == null ? null : open.getComponent().getClassName());
            Dialog before = ShadowDialog.getLatestDialog();
            Finger.tapRow(cp.findViewById(R.id.choice_check_time_txt));
            assertNotSame(before, ShadowDialog.getLatestDialog());
        }
    }

    /** A tap on a drug's name picks it: its usage sheet opens. */
    @Test
    public void drugNameTapOpensItsUsages() throws Exception {
        try (EdcServer server = new EdcServer()) {
            // A single drug is served, so the wait is for exactly one row beyond the header views.
            server.replies.put("drug/getDrugList", "{\"resultCode\":1,\"data\":["
                    + "{\"id\":\"d1\",\"drugName\":\"阿司匹林\",\"dosage\":[\"1片 每日一次\"]}]}");
            SelectDrugActivity s = Robolectric.buildActivity(SelectDrugActivity.class).setup().get();
            ListView list = ((PullToRefreshListView) s.findViewById(R.id.patient_contact_all_refreshlistview)).getRefreshableView();
            EdcServer.await(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() == 1);
            Finger.layOutTwice(s.getWindow().getDecorView());
            // The first child after the headers is the drug's row, and the tap lands on its name
            // text rather than on the whole row.
            Finger.tapRow(list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.drug_name_tv));
            assertTrue(ShadowDialog.getLatestDialog() instanceof BottomListDialog);
        }
    }

    /** In the doctor's own department picker, the arrow of a department with sub-departments opens them. */
    @Test
    public void departmentArrowOpensSubDepartments() {
        // dep1 has parent "0" and dep2 has parent dep1, so opening on dep1 lists 内科 first and its
        // arrow must replace the list with 心内科.
        DaoSession db = DBManager.getInstance(RuntimeEnvironment.getApplication()).getDaoSession();
        db.getCircleGroupDao().insertOrReplace(new CircleGroup("gd", "心血管集团", null, null, null, null));
        db.getCircleDepartmentDao().insertOrReplace(new CircleDepartment("dep1", "内科", "gd", "0", null, null));
        db.getCircleDepartmentDao().insertOrReplace(new CircleDepartment("dep2", "心内科", "gd", "dep1", null, null));
        ModifyGroupDepartmentActivity a = Robolectric.buildActivity(ModifyGroupDepartmentActivity.class, new Intent()
                .putExtra("Id", "dep1").putExtra("groupId", "gd").putExtra("isMe", 1).putExtra("departName", "内科")).setup().get();
        ListView offices = a.findViewById(R.id.officelistview);
        assertEquals("内科", ((Department) offices.getAdapter().getItem(0)).getName());
        Finger.layOutTwice(a.getWindow().getDecorView());
        Finger.tapRow(offices.getChildAt(0).findViewById(R.id.img_item_arrow));
        assertEquals("心内科", ((Department) offices.getAdapter().getItem(0)).getName());
    }

    /** When starting a chat, a tap on one of one's groups opens that group's departments. */
    @Test
    public void groupRowOpensItsDepartments() {
        // The user id is set and one group is put in the local table before the screen starts, so
        // the first row of the list is this group.
        ImSdk.getInstance().userId = "doc2";
        DBManager.getInstance(RuntimeEnvironment.getApplication()).getDaoSession().getCircleGroupDao()
                .insertOrReplace(new CircleGroup("g7", "心血管集团", "group", null, null, null));
        CreateGroupActivity a = Robolectric.buildActivity(CreateGroupActivity.class).setup().get();
        Finger.layOutTwice(a.getWindow().getDecorView());
        ListView groups = a.findViewById(R.id.officelistview);
        Finger.tapRow(groups.getChildAt(0).findViewById(R.id.tv_item_name));
        // The group row starts OfficeActivity for result and must pass the group's id g7 as
        // groupId.
        ShadowActivity.IntentForResult open = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(OfficeActivity.class.getName(), open == null ? null : open.intent.getComponent().getClassName());
        assertEquals("g7", open.intent.getStringExtra("groupId"));
    }

    /** On a group's page a tap on the group master's name opens the master's info. */
    @Test
    public void groupMasterRowOpensTheMaster() throws Exception {
        try (EdcServer server = new EdcServer()) {
            // roots holds the group master: its name fills tv_master_name once the reply is
            // handled, and its id d9 must then be sent as friendId.
            server.replies.put("group/groupInfo", "{\"resultCode\":\"1\",\"data\":{\"count\":\"3\","
                    + "\"roots\":[{\"id\":\"d9\",\"name\":\"王主任\"}],\"admins\":[]}}");
            DoctorNewActivity a = Robolectric.buildActivity(DoctorNewActivity.class, new Intent()
                    .putExtra("groupId", "g7").putExtra("groupName", "心血管集团")).setup().get();
            TextView master = a.findViewById(R.id.tv_master_name);
            // The name only appears after the asynchronous reply, so the tap waits until the text
            // shows.
            EdcServer.await(() -> "王主任".contentEquals(master.getText()));
            Finger.tapRow(master);
            Intent open = shadowOf(a).getNextStartedActivity();
            assertEquals(DoctorInfoActivity.class.getName(), open == null ? null : open.getComponent().getClassName());
            assertEquals("d9", open.getStringExtra("friendId"));
        }
    }

    /**
     * Writes an 8 by 8 PNG, first creating any missing parent folders, because the crop output
     * path may point into a folder that does not exist yet.
     */
    private static void writePicture(File f) throws Exception {
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
