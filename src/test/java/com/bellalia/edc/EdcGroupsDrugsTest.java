/*
 * Drives doctor-side screens under Robolectric: the group invitation QR and invite permission, the
 * skill editor, drug selection with usages, the department picker, and the drug-use screen. Tests
 * that reach the network open an EdcServer in try-with-resources and put canned JSON under an
 * endpoint path in replies. They then read what each screen sent with server.to(path), polling
 * through EdcServer.await because the screens' requests finish asynchronously. A screen started
 * for result is built by hand from the captured intent, and its result intent is passed back with
 * receiveResult, so each hop of a flow is run explicitly. The helpers openSelectDrug, tapDrug and
 * confirmedDrugs work on one SelectDrugActivity and are used in that order.
 */
package com.bellalia.edc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bellalia.common.FileStore;
import com.bellalia.common.Finger;
import com.bellalia.edc.activity.CompleteDrugUseActivity;
import com.bellalia.edc.activity.DoctorNewActivity;
import com.bellalia.edc.activity.DrugUseConditionActivity;
import com.bellalia.edc.activity.EditDrugUseActivity;
import com.bellalia.edc.activity.EditNewDrugActivity;
import com.bellalia.edc.activity.GroupQRInvitationActivity;
import com.bellalia.edc.activity.InvitationActivity;
import com.bellalia.edc.activity.ModifyGroupDepartmentActivity;
import com.bellalia.edc.activity.MyGoodActivity;
import com.bellalia.edc.activity.MyGoodSelectActivity;
import com.bellalia.edc.activity.SelectDrugActivity;
import com.bellalia.edc.db.circle.CircleDepartment;
import com.bellalia.edc.db.circle.CircleGroup;
import com.bellalia.edc.db.circle.DBManager;
import com.bellalia.edc.db.circle.DaoSession;
import com.bellalia.edc.http.bean.Department;
import com.bellalia.edc.utils.Constants;
import com.bellalia.edc.widget.BottomListDialog;
import com.bellalia.healthplanlibrary.doctor.entity.DrugInfo;
import com.bellalia.healthplanlibrary.doctor.widget.tag.TagCloudLayout;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.mdt.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** Doctor-group invitation QR, the doctor's skill, and choosing drugs and their usage. */
@RunWith(RobolectricTestRunner.class)
public class EdcGroupsDrugsTest {

    /**
     * Checks the invitation text built from the signed-in user's name and the group name, then
     * that the QR request carries the group id, the type group and the access token. The ImSdk
     * fields are set before the activity is built because the text and the request read them.
     */
    @Test
    public void groupInvitationQr() throws Exception {
        try (EdcServer server = new EdcServer()) {
            server.replies.put("qr/generateQRImage", "{\"resultCode\":1,\"data\":{\"url\":\"http://127.0.0.1:1/qr.png\"}}");
            ImSdk.getInstance().accessToken = "tok";
            ImSdk.getInstance().userName = "张";
            Intent intent = new Intent().putExtra("groupId", "g7").putExtra("groupName", "心内科集团")
                    .putExtra("groupCertStatus", "A").putExtra("groupIconPath", "");
            GroupQRInvitationActivity a = Robolectric.buildActivity(GroupQRInvitationActivity.class, intent).setup().get();
            assertEquals("张医生邀请您加入心内科集团，请扫码申请",
                    ((TextView) a.findViewById(R.id.invitation_notice_tv)).getText().toString());
            assertEquals("心内科集团", ((TextView) a.findViewById(R.id.group_name)).getText().toString());
            // The QR request is sent asynchronously, so the test polls until the server has
            // recorded one before reading its form body.
            EdcServer.await(() -> !server.to("qr/generateQRImage").isEmpty());
            String sent = server.to("qr/generateQRImage").get(0);
            // Passing sent as the message shows the whole body when any of the three parameters is
            // missing.
            assertTrue(sent, sent.contains("id=g7") && sent.contains("type=group") && sent.contains("access_token=tok"));
        }
    }

    /** A group's page offers 邀请 to a doctor the server lets invite, and it opens the invitation. */
    @Test
    public void groupPageInvitesWithPermission() throws Exception {
        DoctorNewActivity a;
        try (EdcServer server = new EdcServer()) {
            // A hasPermission of "1" is the case in which the invite button must open
            // InvitationActivity.
            server.replies.put("group/doctor/HasPermissionByInvite", "{\"resultCode\":1,\"data\":{\"hasPermission\":\"1\"}}");
            a = Robolectric.buildActivity(DoctorNewActivity.class, new Intent().putExtra("groupId", "g7")).setup().get();
        } // the replies are in
        Finger.tap(a.findViewById(R.id.data_set_button));
        Intent open = shadowOf(a).getNextStartedActivity();
        // Comparing against null when nothing was started makes the assertion fail with a message
        // rather than a NullPointerException.
        assertEquals(InvitationActivity.class.getName(), open == null ? null : open.getComponent().getClassName());
    }

    /**
     * Walks the usage flow by hand: CompleteDrugUseActivity starts EditDrugUseActivity for result,
     * the editor is built from that intent, and its result goes back so the first screen adds a
     * row.
     */
    @Test
    public void drugUse() {
        DrugInfo drug = new DrugInfo();
        drug.setId("d1");
        drug.setDrugName("阿司匹林");
        CompleteDrugUseActivity c = Robolectric.buildActivity(CompleteDrugUseActivity.class,
                new Intent().putExtra(CompleteDrugUseActivity.KEY_DRUG_INFO, drug)).setup().get();
        assertEquals("阿司匹林", ((TextView) c.findViewById(R.id.tv_drug_name)).getText().toString());

        // "Add" opens the usage editor for this drug; its text comes back as a new usage row.
        c.findViewById(R.id.btn_add).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(c).getNextStartedActivityForResult();
        assertEquals(EditDrugUseActivity.class.getName(), edit.intent.getComponent().getClassName());
        EditDrugUseActivity e = Robolectric.buildActivity(EditDrugUseActivity.class, edit.intent).setup().get();
        assertEquals("阿司匹林", ((TextView) e.findViewById(R.id.tv_drug_name)).getText().toString());
        // Saving with both fields empty must toast and keep the editor open.
        e.findViewById(R.id.btn_right).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(e.isFinishing());
        ((EditText) e.findViewById(R.id.et_amount)).setText("1片");
        ((EditText) e.findViewById(R.id.et_how)).setText("口服");
        e.findViewById(R.id.btn_right).performClick();
        assertTrue(e.isFinishing());
        String use = shadowOf(e).getResultIntent().getStringExtra(EditDrugUseActivity.KEY_RES);
        // The two fields are joined with two spaces, so "1片" and "口服" give "1片  口服".
        assertEquals("1片  口服", use);

        // receiveResult uses the intent that was started to find its request code, so the same
        // intent is passed back; the list then holds exactly that one usage string.
        shadowOf(c).receiveResult(edit.intent, Activity.RESULT_OK, shadowOf(e).getResultIntent());
        ListView uses = c.findViewById(R.id.list_view);
        assertEquals(1, uses.getAdapter().getCount());
        assertEquals(use, uses.getAdapter().getItem(0));

        // Leaving without a time is refused; with one, the drug goes back with its usage.
        c.findViewById(R.id.btn_right).performClick();
        assertEquals("请选择用药时间", ShadowToast.getTextOfLatestToast());
        assertFalse(c.isFinishing());
    }

    /** A drug handed to CompleteDrugUseActivity.openUi reaches the screen, which shows it and stays open. */
    @Test
    public void completeDrugUseOpensThroughOpenUi() {
        DrugInfo drug = new DrugInfo();
        drug.setId("d1");
        drug.setDrugName("阿司匹林");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // openUi only starts the screen from host; the started intent is then used to build the
        // activity, so the drug has to travel in that intent's extras.
        CompleteDrugUseActivity.openUi(host, drug, 7);
        CompleteDrugUseActivity c = Robolectric.buildActivity(CompleteDrugUseActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Staying open shows the drug extra was found; the name check shows it arrived intact.
        assertFalse(c.isFinishing());
        assertEquals("阿司匹林", ((TextView) c.findViewById(R.id.tv_drug_name)).getText().toString());
    }

    /**
     * 4001 characters is one over the 4000 named in the toast, so the first save must be refused
     * without any request.
     */
    @Test
    public void myGoodAt() throws Exception {
        try (EdcServer server = new EdcServer()) {
            server.replies.put("doctor/setSkill", "{\"resultCode\":1}");
            ImSdk.getInstance().accessToken = "tok";
            MyGoodActivity a = Robolectric.buildActivity(MyGoodActivity.class).setup().get();
            EditText skill = a.findViewById(R.id.edit_skill);
            StringBuilder tooLong = new StringBuilder();
            for (int i = 0; i < 4001; i++) tooLong.append('x');
            skill.setText(tooLong);
            a.findViewById(R.id.tv_save).performClick();
            assertEquals("擅长超过4000字符！", ShadowToast.getTextOfLatestToast());

            skill.setText("冠心病介入治疗");
            a.findViewById(R.id.tv_save).performClick();
            // The screen finishes once the save succeeds, so polling isFinishing waits out the
            // asynchronous request.
            EdcServer.await(a::isFinishing);
            // Exactly one request means only the valid text was sent.
            assertEquals(1, server.to("doctor/setSkill").size()); // the refused text was never sent
            assertTrue(server.to("doctor/setSkill").get(0).contains("skill=冠心病介入治疗"));
            assertEquals("设置擅长成功", ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * Tapping the tag cloud's first child leaves for the tag picker; the typed but unsaved text
     * must then show in a fresh MyGoodActivity, so it has to be kept outside the first instance.
     */
    @Test
    public void myGoodKeepsUnsavedSkillWhileAddingTags() throws Exception {
        try (EdcServer server = new EdcServer()) {
            MyGoodActivity a = Robolectric.buildActivity(MyGoodActivity.class).setup().get();
            ((EditText) a.findViewById(R.id.edit_skill)).setText("未保存的擅长");
            ((TagCloudLayout) a.findViewById(R.id.layout_tag)).getChildAt(0).performClick(); // "点击添加"
            assertEquals(MyGoodSelectActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
            // the screen opened again shows the text typed before going to the tag picker
            MyGoodActivity again = Robolectric.buildActivity(MyGoodActivity.class).setup().get();
            assertEquals("未保存的擅长", ((EditText) again.findViewById(R.id.edit_skill)).getText().toString());
        }
    }

    /** After a draft was kept for the tag picker, the saved skill is what the screen shows next time. */
    @Test
    public void myGoodShowsTheSavedSkillNotAnOldDraft() throws Exception {
        try (EdcServer server = new EdcServer()) {
            server.replies.put("doctor/setSkill", "{\"resultCode\":1}");
            MyGoodActivity a = Robolectric.buildActivity(MyGoodActivity.class).setup().get();
            EditText skill = a.findViewById(R.id.edit_skill);
            skill.setText("草稿");
            ((TagCloudLayout) a.findViewById(R.id.layout_tag)).getChildAt(0).performClick(); // "点击添加"
            // The text is changed after the draft was kept and then saved; the next instance must
            // show this saved text, not "草稿".
            skill.setText("冠心病介入治疗");
            a.findViewById(R.id.tv_save).performClick();
            EdcServer.await(a::isFinishing);
            MyGoodActivity again = Robolectric.buildActivity(MyGoodActivity.class).setup().get();
            assertEquals("冠心病介入治疗", ((EditText) again.findViewById(R.id.edit_skill)).getText().toString());
        }
    }

    /**
     * Serves two drugs, the first with two dosages and the second with one, and waits until both
     * are in the list. The wrapped adapter also counts the pull-to-refresh header views, so they
     * are subtracted before comparing with 2.
     */
    private static SelectDrugActivity openSelectDrug(EdcServer server) throws Exception {
        server.replies.put("drug/getDrugList", "{\"resultCode\":1,\"data\":["
                + "{\"id\":\"d1\",\"drugName\":\"阿司匹林\",\"dosage\":[\"1片 每日一次\",\"2片 每日一次\"]},"
                + "{\"id\":\"d2\",\"drugName\":\"布洛芬\",\"dosage\":[\"1粒\"]}]}");
        SelectDrugActivity s = Robolectric.buildActivity(SelectDrugActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) s.findViewById(R.id.patient_contact_all_refreshlistview)).getRefreshableView();
        EdcServer.await(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() == 2);
        return s;
    }

    /** Taps the drug's row; it opens the usage sheet, which is returned. */
    private static BottomListDialog tapDrug(SelectDrugActivity s, String name) {
        // Every item that is a DrugInfo with the given name gets a freshly built row from getView
        // whose drug_lay is clicked, so the row need not be laid out; header items fail the
        // instanceof test.
        ListView list = ((PullToRefreshListView) s.findViewById(R.id.patient_contact_all_refreshlistview)).getRefreshableView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof DrugInfo && name.equals(((DrugInfo) item).getDrugName())) {
                list.getAdapter().getView(i, null, list).findViewById(R.id.drug_lay).performClick();
            }
        }
        return (BottomListDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Confirming must finish the screen; the chosen drugs come back as a serializable list under
     * "druglist".
     */
    @SuppressWarnings("unchecked")
    private static List<DrugInfo> confirmedDrugs(SelectDrugActivity s) {
        s.findViewById(R.id.btn_confirm).performClick();
        assertTrue(s.isFinishing());
        return (List<DrugInfo>) shadowOf(s).getResultIntent().getSerializableExtra("druglist");
    }

    /**
     * Each drug is chosen once by a different route, and the count badge and the returned list
     * must each hold both drugs exactly once.
     */
    @Test
    public void selectDrugsWithUsagesHoldsEachOnce() throws Exception {
        try (EdcServer server = new EdcServer()) {
            SelectDrugActivity s = openSelectDrug(server);
            // a usage picked from the sheet
            ((ListView) tapDrug(s, "阿司匹林").findViewById(R.id.lv_list)).performItemClick(null, 1, 1);
            // a usage of one's own, written in EditDrugUseActivity
            tapDrug(s, "布洛芬").findViewById(R.id.btn_confirm).performClick();
            // The sheet's confirm button starts EditDrugUseActivity for result instead of picking
            // a listed dosage; its reply is given directly with a usage string, without running
            // that screen.
            ShadowActivity.IntentForResult use = shadowOf(s).getNextStartedActivityForResult();
            assertEquals(EditDrugUseActivity.class.getName(), use.intent.getComponent().getClassName());
            shadowOf(s).receiveResult(use.intent, Activity.RESULT_OK, new Intent().putExtra(EditDrugUseActivity.KEY_RES, "饭后 1粒"));

            // iv_num counts chosen drugs: one from each route gives "2".
            assertEquals("2", ((TextView) s.findViewById(R.id.iv_num)).getText().toString());
            List<DrugInfo> chosen = confirmedDrugs(s);
            assertEquals(2, chosen.size());
            // Position 1 in the sheet is the second dosage, so aspirin carries "2片 每日一次"; the list
            // keeps the order in which the drugs were chosen.
            assertEquals("阿司匹林 2片 每日一次", chosen.get(0).getDrugName() + " " + chosen.get(0).getDrugDesp());
            assertEquals("布洛芬 饭后 1粒", chosen.get(1).getDrugName() + " " + chosen.get(1).getDrugDesp());
        }
    }

    @Test
    public void selectDrugsAddsADrugOfOnesOwn() throws Exception {
        try (EdcServer server = new EdcServer()) {
            SelectDrugActivity s = openSelectDrug(server);
            s.findViewById(R.id.new_create).performClick(); // "手动新增"
            ShadowActivity.IntentForResult open = shadowOf(s).getNextStartedActivityForResult();
            assertEquals(EditNewDrugActivity.class.getName(), open.intent.getComponent().getClassName());
            EditNewDrugActivity e = Robolectric.buildActivity(EditNewDrugActivity.class, open.intent).setup().get();
            ((EditText) e.findViewById(R.id.et_name)).setText("自备药");
            ((EditText) e.findViewById(R.id.et_amount)).setText("1片");
            // With a name and an amount, saving finishes the editor, and its result goes back to
            // SelectDrugActivity under the captured request.
            e.findViewById(R.id.btn_right).performClick();
            assertTrue(e.isFinishing());
            shadowOf(s).receiveResult(open.intent, Activity.RESULT_OK, shadowOf(e).getResultIntent());

            List<DrugInfo> chosen = confirmedDrugs(s);
            assertEquals(1, chosen.size());
            assertEquals("自备药", chosen.get(0).getDrugName());
            // An ifFake of 1 is what the test expects on a drug typed in by hand rather than taken
            // from the server list.
            assertEquals(1, chosen.get(0).ifFake);
        }
    }

    /** Switching the server moves the prescription addresses to it with the others. */
    @Test
    public void serverSwitchMovesThePrescriptionAddresses() throws Exception {
        // Opening an EdcServer comes before the checks, which require Constants.IP to be on the
        // loopback host and both prescription bases to be built from that same IP with ":9002".
        try (EdcServer server = new EdcServer()) {
            assertEquals(Constants.IP + ":9002/web/api", Constants.MEDIC_RUL);
            assertEquals(Constants.IP + ":9002", Constants.MEDIC_RUL_CODE);
            assertTrue(Constants.IP, Constants.IP.startsWith("http://127.0.0.1:"));
        }
    }

    /** The department picker's back button goes up one level per tap and closes only at the group's top. */
    @Test
    public void departmentBackGoesUpALevelThenCloses() {
        // dep1 has parent "0" and dep2 has parent dep1. Opened on dep2 the list starts at 心内科; one
        // back shows 内科, dep2's parent, and a second back, with dep1's parent "0", closes the
        // screen.
        DaoSession db = DBManager.getInstance(RuntimeEnvironment.getApplication()).getDaoSession();
        db.getCircleGroupDao().insertOrReplace(new CircleGroup("gd", "心血管集团", null, null, null, null));
        db.getCircleDepartmentDao().insertOrReplace(new CircleDepartment("dep1", "内科", "gd", "0", null, null));
        db.getCircleDepartmentDao().insertOrReplace(new CircleDepartment("dep2", "心内科", "gd", "dep1", null, null));
        // as DoctorInfoActivity opens it for the doctor's own department
        Intent i = new Intent().putExtra("Id", "dep2").putExtra("groupId", "gd").putExtra("isMe", 1).putExtra("departName", "心内科");
        ModifyGroupDepartmentActivity a = Robolectric.buildActivity(ModifyGroupDepartmentActivity.class, i).setup().get();
        ListView offices = a.findViewById(R.id.officelistview);
        assertEquals("心内科", ((Department) offices.getAdapter().getItem(0)).getName());

        a.findViewById(R.id.btn_back).performClick();
        assertEquals("内科", ((Department) offices.getAdapter().getItem(0)).getName());
        assertFalse(a.isFinishing());
        a.findViewById(R.id.btn_back).performClick();
        assertTrue(a.isFinishing());
    }

    /** Swiping a drug row left and tapping the "删除" text it shows removes that drug from the drug-use screen. */
    @Test
    public void drugUseRowDeleteRemovesTheDrug() throws Exception {
        try (EdcServer server = new EdcServer()) {
            DrugUseConditionActivity d = Robolectric.buildActivity(DrugUseConditionActivity.class,
                    new Intent().putExtra("orderId", "o1").putExtra("groupId", "g1")).setup().get();
            d.findViewById(R.id.add_btn).performClick();
            // The drug-use screen's add button started a picker for result; the picker is then
            // built separately through openSelectDrug, and its result is passed back under this
            // captured request.
            ShadowActivity.IntentForResult pick = shadowOf(d).getNextStartedActivityForResult();
            SelectDrugActivity s = openSelectDrug(server);
            ((ListView) tapDrug(s, "阿司匹林").findViewById(R.id.lv_list)).performItemClick(null, 0, 0);
            ((ListView) tapDrug(s, "布洛芬").findViewById(R.id.lv_list)).performItemClick(null, 0, 0);
            s.findViewById(R.id.btn_confirm).performClick();
            shadowOf(d).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(s).getResultIntent());
            // Runs tasks posted while the result was handled, so the list holds both drugs before
            // its rows are read.
            ShadowLooper.idleMainLooper();

            ListView drugs = d.findViewById(R.id.drug_list);
            // The delete text is found inside the first row, aspirin's, before any swipe.
            View row = drugs.getChildAt(0), delete = row.findViewById(R.id.item_right_txt);
            assertEquals("删除", ((TextView) delete).getText().toString());
            swipeLeft(drugs, row);
            // The tap goes through the list at the delete text's place; it removes aspirin and
            // leaves the second drug as the only item.
            Finger.tap(drugs, delete);
            assertEquals(1, drugs.getAdapter().getCount());
            assertEquals("布洛芬", ((DrugInfo) drugs.getAdapter().getItem(0)).getDrugName());
        }
    }

    /** A picture attached and uploaded on the drug-use screen goes with the submitted drug case. */
    @Test
    public void drugUseSubmitSendsTheUploadedPicture() throws Exception {
        // A small 8 by 8 PNG is written to the app cache to be attached.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "use.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // FileStore.start gives a local HttpServer, and FileStore.use turns it and the base
        // address into the reply for the upload-token request; finally stops and releases it even
        // when an assertion fails.
        HttpServer store = FileStore.start();
        try (EdcServer server = new EdcServer()) {
            server.replies.put("im/file/uploadToken", FileStore.use(store, "http://files/"));
            DrugUseConditionActivity d = Robolectric.buildActivity(DrugUseConditionActivity.class,
                    new Intent().putExtra("orderId", "o1")).setup().get();
            ((AdapterView<?>) d.findViewById(R.id.gridview)).performItemClick(null, 0, 0); // the add tile
            // Item 0 of the grid started a picker for result; the reply passes the file under
            // allPath as a one-element array.
            ShadowActivity.IntentForResult pick = shadowOf(d).getNextStartedActivityForResult();
            shadowOf(d).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("allPath", new String[] {photo.getPath()}));
            ((EditText) d.findViewById(R.id.drug_use_et)).setText("见图");
            EdcServer.await(() -> { // submit is refused while the picture uploads
                // Submit is pressed only while mDialog is hidden, and pressing repeats on each
                // poll until a request to addDrugCase3 is recorded.
                if (!d.mDialog.isShowing()) d.findViewById(R.id.submit_btn).performClick();
                return !server.to("addDrugCase3").isEmpty();
            });
            // The recorded body must carry the uploaded picture's address under the store's base.
            assertTrue(server.to("addDrugCase3").toString(), server.to("addDrugCase3").get(0).contains("http://files/"));
        } finally {
            store.stop(0);
            FileStore.release();
        }
    }

    /** A finger sliding from the row's right edge leftwards by half its width, dispatched to the list. */
    private static void swipeLeft(ListView list, View row) {
        // Each move goes a tenth of the row's width further left. For a row 1000 wide, x starts 10
        // inside the right edge, five moves at 10 ms steps reach x-100 through x-500, and the up
        // event lands at x-500 at 60 ms, half the width.
        float x = row.getRight() - 10, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Events go to the list rather than the row, so the list's own touch handling sees the
        // whole gesture.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10 * i, MotionEvent.ACTION_MOVE, x - i * row.getWidth() / 10f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, x - row.getWidth() / 2f, y, 0));
        // Runs whatever was posted while the gesture was handled before the caller taps.
        ShadowLooper.idleMainLooper();
    }
}
