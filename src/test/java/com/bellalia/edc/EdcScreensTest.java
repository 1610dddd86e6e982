/*
 * Opens every activity of the com.bellalia.edc package that the app manifest declares, one after
 * another under Robolectric, and checks that each shows the view its entry in KEY_VIEWS names.
 * openAll first stores a signed-in doctor. It then reads the screens from manifestScreens and
 * gives each one the extras its usual caller passes, through extras. Next it brings each screen to
 * resumed with setup() and looks up the key view. Failures are collected rather than thrown, so
 * one run reports every screen that did not open, each with the innermost cause of its exception.
 * A local EdcServer stays open for the whole loop.
 */
package com.bellalia.edc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.bellalia.edc.activity.MyAuthUI;
import com.bellalia.edc.db.UserDao;
import com.bellalia.edc.entity.TodoIllCase;
import com.bellalia.edc.entity.User;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.mdt.entity.PatientDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Every edc screen declared in the manifest opens under Robolectric with its layout. */
@RunWith(RobolectricTestRunner.class)
public class EdcScreensTest {

    /** Screen (simple name) -> an id its code looks up in its content view. */
    private static final String KEY_VIEWS =
            "AddPatientActivity:CommonTop_Title AttentionSelectActivity:officelistview BigEditViewUI:ui_my_introduce_back "
            + "BindingPhoneActivity:phone_number_edit CallPatientActivity:back_txt CheckProjectActivity:check_project_lay "
            + "CheckProjectDetailActivity:listview ChooseAreaUI:ui_choose_item_title ChooseDepartmentUI:ui_choose_item_title "
            + "ChooseJobTitleUI:ui_choose_item_title ChooseOrganizationUI:ui_choose_item_title CityActivity:refreshlistview "
            + "CompleteDrugUseActivity:tv_drug_name CreateGroupActivity:btn_close CreateGroupActivityV2:btn_close "
            + "CreateSearchActivity:tv_office_title DoctorForSpecialActivity:doctor_info DoctorInfoActivity:back_step_btn "
            + "DoctorNewActivity:scrollview DrugUseConditionActivity:drug_list EdcWebActivity:tv_title "
            + "EditDrugUseActivity:et_amount EditNewDrugActivity:et_amount ExamplePhotoActivity:title_text "
            + "GroupQRInvitationActivity:group_qr HandleNewIllCaseActivity:expandablelist HomeWebActivity:webTitle "
            + "IDCardActivity:idcard_edit IdentifyingCodeLoginActivity:phone_number_edit InputChooseAreaActivity:back_step_btn "
            + "InputHospitalActivity:ui_my_introduce_editText InvitationActivity:img_head ModifyGroupDepartmentActivity:btn_save "
            + "MyAuthUI:basicInfoActivity_avatar MyGoodActivity:layout_tag MyGoodCommonActivity:tv_title "
            + "MyGoodSearchActivity:refreshlistview MyGoodSelectActivity:tv_title MyIntroduceUI:ui_my_introduce_back "
            + "MyModifyNameUI:ui_my_introduce_editText OfficeActivity:layout_office OfficeActivityV2:layout_office "
            + "PaidIllCaseActivity:list_view PatientEvaluateActivity:btn_back PreResetPasswdActivity:back_step_btn "
            + "ProvinceActivity:refreshlistview RecInvitationActivity:img_head RegisterActivity:send_again_btn "
            + "RegisterUploadActivity:get_call_code RegisterUserBasicInfoActivity:name_edit ResetPasswdActivity:reset_top_txt "
            + "SearchHospitalActivity:search_edit SelectDrugActivity:new_create TreatmentRecordActivity:pull_refresh_listview "
            + "Doctor2PatientHealthPlanChatActivity:back_btn GroupChatSetingUI:im_group_chat_ui_title "
            + "ChooseItemUI:ui_choose_item_title SmallEditViewUI:ui_my_introduce_editText "
            + "AppointmentOrderActivity:title PatientCourseActivity:send_consult";

    /** BasePatientActivity is an abstract-in-practice base with no layout of its own. */
    private static final String NO_LAYOUT = "BasePatientActivity";

    /**
     * The server is opened before the first screen and closed after the last, so requests made by
     * any screen while opening reach it.
     */
    @Test
    public void screensOpen() throws Exception {
        try (EdcServer server = new EdcServer()) { // requests the screens make on opening stay local
            openAll();
        }
    }

    /**
     * The doctor saved here is the one later screens find as the current user. For MyAuthUI,
     * extras reads it back by its id.
     */
    private void openAll() throws Exception {
        // a signed-in doctor, as after login (IdentifyingCodeLoginActivity saves the user and sets the IM id)
        User doctor = new User();
        // "doc1" is read back by extras for MyAuthUI and sent as PatientCourseActivity's doctorId,
        // so a change here must be made there too.
        doctor.userId = "doc1";
        doctor.name = "张医生";
        UserDao.getInstance().saveUserLogin(doctor);
        // The IM id is set to the same user id as the stored doctor.
        ImSdk.getInstance().userId = doctor.userId;
        Map<String, String> keys = new LinkedHashMap<>();
        // Each space-separated "Screen:id" pair becomes one entry, e.g.
        // "CityActivity:refreshlistview" maps CityActivity to refreshlistview. A pair without a
        // colon throws on [1]. A repeated screen name keeps its last id and leaves keys.size() one
        // smaller, which the final count relies on.
        for (String kv : KEY_VIEWS.split(" ")) keys.put(kv.split(":")[0], kv.split(":")[1]);
        List<String> failed = new ArrayList<>();
        int opened = 0;
        // Screens are opened in the order the manifest lists them.
        for (String name : manifestScreens()) {
            // Everything after the last dot, e.g. "com.bellalia.edc.activity.CityActivity" gives
            // "CityActivity". Two classes with the same simple name share one KEY_VIEWS entry and
            // one extras case.
            String simple = name.substring(name.lastIndexOf('.') + 1);
            // Class.forName runs before the try block, so a manifest name with no class stops the
            // whole test instead of being collected.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(name));
            extras(simple, intent);
            // the check-project helper is one shared instance that keeps its first screen's listener
            com.bellalia.healthplanlibrary.doctor.utils.helper.CheckProjectHelper.helper = null;
            // The helper is cleared before each screen, so a screen never reuses a listener left
            // by an earlier one.
            try {
                ActivityController<? extends Activity> c =
                        Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup();
                Activity a = c.get();
                String key = keys.get(simple);
                // Ids are looked up in the com.bellalia.mdt package, where R lives. A screen
                // missing from KEY_VIEWS gets id 0 and is reported as "lacks #null".
                int id = key == null ? 0 : a.getResources().getIdentifier(key, "id", "com.bellalia.mdt");
                // BasePatientActivity is counted without a view check; the +1 in the final count
                // stands for it.
                if (NO_LAYOUT.equals(simple)) opened++;
                else if (id == 0 || a.findViewById(id) == null) failed.add(simple + " lacks #" + key);
                else opened++;
                // the screen stays open, so replies that come later still find it; but a Cordova screen's page
                // load never finishes here, and its 20 s time-out would show an error dialog in a later test:
                // closing the screen ends it
                if (a instanceof org.apache.cordova.CordovaActivity) c.pause().stop().destroy();
            } catch (Throwable t) {
                // The loop follows getCause to the innermost exception. For example, a
                // RuntimeException wrapping an NPE is reported as the NPE.
                Throwable r = t;
                while (r.getCause() != null) r = r.getCause();
                failed.add(simple + ": " + r);
            }
        }
        // The message lists every failed screen at once.
        assertTrue(failed.toString(), failed.isEmpty());
        // One success per KEY_VIEWS screen plus BasePatientActivity. A manifest screen missing
        // from KEY_VIEWS already fails above with "lacks #null". A KEY_VIEWS screen missing from
        // the manifest leaves opened one short, and this check fails.
        assertEquals(keys.size() + 1, opened);
    }

    /**
     * Only the screens named below get extras; every other screen opens with a bare intent.
     */
    private static void extras(String screen, Intent intent) {
        switch (screen) {
            // Reads back the doctor stored in openAll, so its id must match.
            case "MyAuthUI": { // as IdentifyingCodeLoginActivity opens it for an unverified user
                User user = UserDao.getInstance().getUserByUserId("doc1");
                intent.putExtra(MyAuthUI.key_bean, user);
                intent.putExtra(MyAuthUI.key_from, 1);
                break;
            }
            case "IDCardActivity": // as AddPatientActivity opens it
                intent.putExtra("from", "add");
                // An empty card number is passed as a non-null string.
                intent.putExtra("idCard", "");
                break;
            case "HandleNewIllCaseActivity": { // as PaidIllCaseActivity opens it
                // A case with a named patient and an empty, non-null picture list.
                TodoIllCase c = new TodoIllCase();
                c.user = new PatientDetail();
                c.user.name = "李四";
                c.picUrls = new ArrayList<>();
                intent.putExtra("start_data", c);
                break;
            }
            case "OfficeActivity": // as DoctorNewActivity opens it
            // Falls through from OfficeActivity, so both screens get the same extras.
            case "OfficeActivityV2":
                intent.putExtra("groupFlag", true);
                intent.putExtra("groupType", "1");
                intent.putExtra("isCreateGroup", false);
                intent.putExtra("groupId", "g1");
                intent.putExtra("parentId", "0");
                break;
            case "ModifyGroupDepartmentActivity": // as DoctorInfoActivity opens it
                intent.putExtra("Id", "-g1");
                intent.putExtra("groupId", "g1");
                intent.putExtra("isMe", 0);
                intent.putExtra("departName", "未分配");
                break;
            case "CheckProjectDetailActivity": // as MdtImMsgHandler opens it
                intent.putExtra("checkItemId", "c1");
                break;
            case "Doctor2PatientHealthPlanChatActivity": // as CreateGroupActivity opens it
                intent.putExtra("intent_extra_order_id", "o1");
                intent.putExtra("intent_extra_group_id", "gid1");
                intent.putExtra("intent_extra_group_name", "会诊");
                break;
            case "PatientCourseActivity": // as HandleNewIllCaseActivity opens it
                intent.putExtra("doctorId", "doc1");
                intent.putExtra("patientId", "p1");
                intent.putExtra("mIllHistoryInfoId", "h1");
                break;
            case "CityActivity": // as ProvinceActivity opens it
                intent.putExtra("id", "3");
                intent.putExtra("area", "河北省");
                break;
            // No extras for the remaining screens.
            default:
        }
    }

    /**
     * Collects only activity tags whose android:name is written as a full name starting with
     * com.bellalia.edc. A relative name such as ".Foo" or a class from another package is skipped.
     * The [^>]* keeps the match inside the opening tag.
     */
    static List<String> manifestScreens() throws Exception {
        // The relative path resolves against the JVM working directory, which must be the module
        // directory.
        String m = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")), StandardCharsets.UTF_8);
        Matcher mt = Pattern.compile("<activity[^>]*android:name=\"(com\\.bellalia\\.edc\\.[\\w.]+)\"").matcher(m);
        List<String> out = new ArrayList<>();
        while (mt.find()) out.add(mt.group(1));
        return out;
    }
}
