package com.bellalia.healthplanlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.bellalia.healthplanlibrary.doctor.activity.FollowEditActivity;
import com.bellalia.healthplanlibrary.doctor.activity.FollowLibActivity;
import com.bellalia.healthplanlibrary.doctor.activity.HealthLibActivity;
import com.bellalia.healthplanlibrary.doctor.activity.HealthWebActivity;
import com.bellalia.healthplanlibrary.doctor.activity.PlanDetailActivity;
import com.bellalia.healthplanlibrary.doctor.activity.PlanEditActivity;
import com.bellalia.healthplanlibrary.doctor.activity.PlanEditInfoActivity;
import com.bellalia.healthplanlibrary.doctor.activity.PlanMedicineManagerActivity;
import com.bellalia.healthplanlibrary.doctor.activity.PlanDoctorFenchengActivity;
import com.bellalia.healthplanlibrary.doctor.activity.PlanQrActivity;
import com.bellalia.healthplanlibrary.doctor.activity.PlanReplyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The doctor side's jobs through its real screens. */
@RunWith(RobolectricTestRunner.class)
public class DoctorSideTest {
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

    @Test
    public void planLibraryListsTheTemplatesOfTheDoctorGroup() throws Exception {
        server.replies.put("pack/care/queryCareTemplateStore", "{\"resultCode\":\"1\",\"data\":[{\"groupId\":\"g1\",\"countNum\":\"1\","
                + "\"gorupName\":\"常用计划\",\"careTemplates\":[{\"templateId\":\"t1\",\"careName\":\"糖尿病照护\",\"price\":\"2500\",\"status\":0}]}]}");
        HealthLibActivity a = Robolectric.buildActivity(HealthLibActivity.class).setup().get();
        final ExpandableListView list = a.findViewById(R.id.refreshlistview);
        LocalServer.until(() -> list.getExpandableListAdapter().getGroupCount() == 1);

        String req = server.request("pack/care/queryCareTemplateStore");
        assertTrue(req, req.contains("doctorId=d1"));
        assertEquals(1, list.getExpandableListAdapter().getChildrenCount(0));
        TextView price = list.getExpandableListAdapter().getChildView(0, 0, true, null, list).findViewById(R.id.tv_item_desc);
        assertEquals("价格￥25", price.getText().toString());
    }

    @Test
    public void planQrShowsThePriceInYuanAndTheDoctor() {
        Intent i = new Intent().putExtra("title", "糖尿病照护").putExtra("price", "1999").putExtra("qrCodePath", "");
        PlanQrActivity a = Robolectric.buildActivity(PlanQrActivity.class, i).setup().get();
        assertEquals("￥19", ((TextView) a.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("内分泌科 - 主任医师", ((TextView) a.findViewById(R.id.tv_item_desc)).getText().toString());
    }

    @Test
    public void replyToFeedbackIsSentAndClosesTheScreen() throws Exception {
        server.replies.put("pack/carenew/leaveMessage2", "{\"resultCode\":\"1\"}");
        Intent i = new Intent().putExtra("careItemId", "ci1").putExtra("answerSheetId", "as1");
        PlanReplyActivity a = Robolectric.buildActivity(PlanReplyActivity.class, i).setup().get();

        a.findViewById(R.id.tv_submit).performClick(); // empty message: refused, nothing sent
        assertFalse(a.isFinishing());
        ((EditText) a.findViewById(R.id.edit_desc)).setText("按时服药，一周后复查");
        a.findViewById(R.id.tv_submit).performClick();
        LocalServer.until(a::isFinishing);

        assertEquals(1, server.seen.size());
        String req = server.request("pack/carenew/leaveMessage2");
        assertTrue(req, req.contains("message=按时服药，一周后复查") && req.contains("careItemId=ci1") && req.contains("answerSheetId=as1"));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void doctorSplitSettingsAreHandedBack() {
        Intent i = new Intent().putExtra("userid", "d2").putExtra("fengcheng", "30").putExtra("balance", "70")
                .putExtra("isReceiveRemind", "1").putExtra("isProcessingAppointment", "0");
        PlanDoctorFenchengActivity a = Robolectric.buildActivity(PlanDoctorFenchengActivity.class, i).setup().get();
        assertEquals("剩余分成比例70%", ((TextView) a.findViewById(R.id.tv_balance)).getText().toString());
        ((EditText) a.findViewById(R.id.edit_price)).setText("40");
        ((CompoundButton) a.findViewById(R.id.btn_tixing)).setChecked(false);
        ((CompoundButton) a.findViewById(R.id.btn_appointment)).setChecked(true);
        a.findViewById(R.id.btn_submit).performClick();

        Intent back = shadowOf(a).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("d2", back.getStringExtra("userid"));
        assertEquals("40", back.getStringExtra("fengcheng"));
        assertEquals("0", back.getStringExtra("isReceiveRemind"));
        assertEquals("1", back.getStringExtra("isProcessingAppointment"));
    }

    @Test
    public void planDetailShowsTheTemplateAndAddsItToTheDoctorsPlans() throws Exception {
        server.replies.put("pack/care/queryCareTemplateDetail", "{\"resultCode\":\"1\",\"data\":{\"templateId\":\"t1\","
                + "\"careName\":\"高血压随访\",\"careDesc\":\"三个月\",\"price\":3000,\"helpTimes\":\"3\",\"count\":\"2\",\"isAdded\":0}}");
        server.replies.put("pack/pack/add", "{\"resultCode\":\"1\"}");
        PlanDetailActivity a = Robolectric.buildActivity(PlanDetailActivity.class,
                new Intent().putExtra("templateId", "t1").putExtra("status", "0")).setup().get();
        final TextView name = a.findViewById(R.id.tv_name);
        LocalServer.until(() -> "高血压随访".contentEquals(name.getText()));
        assertTrue(server.request("queryCareTemplateDetail").contains("templateId=t1"));
        assertEquals("￥30", ((TextView) a.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("求助次数：3次", ((TextView) a.findViewById(R.id.tv_help)).getText().toString());
        assertEquals("用药关怀（2）", ((TextView) a.findViewById(R.id.tv_drugnum)).getText().toString());

        a.findViewById(R.id.tv_submit).performClick();
        LocalServer.until(a::isFinishing);
        String add = server.request("pack/pack/add");
        assertTrue(add, add.contains("careTemplateId=t1") && add.contains("packType=3"));
        assertEquals(PlanDetailActivity.PACKCAREADD, shadowOf(a).getResultCode());
    }

    @Test
    public void followUpLibraryListsPlansAndAddsOne() throws Exception {
        server.replies.put("pack/care/queryFollowStore", "{\"resultCode\":\"1\",\"data\":[{\"groupId\":\"g1\",\"gorupName\":\"术后\","
                + "\"countNum\":\"1\",\"careTemplates\":[{\"templateId\":\"f1\",\"groupId\":\"g1\",\"careName\":\"术后随访\",\"status\":0}]}]}");
        server.replies.put("pack/pack/add", "{\"resultCode\":\"1\"}");
        FollowLibActivity a = Robolectric.buildActivity(FollowLibActivity.class).setup().get();
        final ExpandableListView list = a.findViewById(R.id.refreshlistview);
        LocalServer.until(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 1);
        assertTrue(server.request("queryFollowStore").contains("doctorsId=d1"));

        View child = list.getExpandableListAdapter().getChildView(0, 0, true, null, list);
        assertEquals("术后随访", ((TextView) child.findViewById(R.id.tv_item_name)).getText().toString());
        child.findViewById(R.id.tv_send).performClick();
        LocalServer.until(() -> server.request("pack/pack/add") != null);
        String add = server.request("pack/pack/add");
        assertTrue(add, add.contains("careTemplateId=f1") && add.contains("packType=4") && add.contains("groupId=g1"));
    }

    @Test
    public void carePlanWebPageOpensTheLinkTheServerMakesForTheOrder() throws Exception {
        server.replies.put("pack/carePlan/generateLinkByCarePlan", "{\"resultCode\":\"1\",\"data\":{\"carePlanUrl\":\"http://127.0.0.1/plan/o1.html\"}}");
        HealthWebActivity a = Robolectric.buildActivity(HealthWebActivity.class,
                new Intent().putExtra("orderId", "o1").putExtra("type", "2")).setup().get();
        final WebView web = a.findViewById(R.id.webview);
        LocalServer.until(() -> "http://127.0.0.1/plan/o1.html".equals(shadowOf(web).getLastLoadedUrl()));
        String req = server.request("generateLinkByCarePlan");
        assertTrue(req, req.contains("orderId=o1") && req.contains("type=2"));
    }

    @Test
    public void medicineManagerLoadsThePlansDrugsAndEntersEditMode() throws Exception {
        server.replies.put("pack/carenew/findMedicalCare", "{\"resultCode\":\"1\",\"data\":[]}");
        Intent i = new Intent().putExtra("from", PlanEditActivity.class.getSimpleName()).putExtra("CarePlanId", "cp1").putExtra("careItemId", "ci1");
        PlanMedicineManagerActivity a = Robolectric.buildActivity(PlanMedicineManagerActivity.class, i).setup().get();
        final TextView empty = a.findViewById(R.id.tv_empty);
        LocalServer.until(() -> "暂无用药".contentEquals(empty.getText()));
        assertTrue(server.request("findMedicalCare").contains("carePlanId=cp1"));

        TextView edit = a.findViewById(R.id.tv_right);
        assertEquals(View.VISIBLE, edit.getVisibility());
        assertEquals("编辑", edit.getText().toString());
        edit.performClick();
        assertEquals("保存", edit.getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_addDrug).getVisibility());
        assertEquals("暂无用药，请新增", empty.getText().toString());
    }

    @Test
    public void followUpPlanNameIsEditedAndShown() throws Exception {
        server.replies.put("pack/carePlan/queryCarePlanByOne", "{\"resultCode\":\"1\",\"data\":{\"careName\":\"术后随访\",\"careDesc\":\"一个月\"}}");
        server.replies.put("pack/pack/update", "{\"resultCode\":\"1\"}");
        FollowEditActivity f = Robolectric.buildActivity(FollowEditActivity.class, new Intent().putExtra("packId", "p1")).setup().get();
        final TextView name = f.findViewById(R.id.tv_name);
        LocalServer.until(() -> "术后随访".contentEquals(name.getText()));

        // the name row opens the plan field editor in name mode
        f.findViewById(R.id.layout_name).performClick();
        Intent edit = shadowOf(f).getNextStartedActivity();
        assertEquals(PlanEditInfoActivity.class.getName(), edit.getComponent().getClassName());
        PlanEditInfoActivity e = Robolectric.buildActivity(PlanEditInfoActivity.class, edit).setup().get();
        ((EditText) e.findViewById(R.id.edit_name)).setText("术后三月随访");
        e.findViewById(R.id.btn_submit).performClick();
        LocalServer.until(e::isFinishing);
        String req = server.request("pack/pack/update");
        assertTrue(req, req.contains("id=p1") && !req.contains("price="));
        assertEquals(PlanEditInfoActivity.RESULT_NAME, shadowOf(e).getResultCode());

        // the new name comes back to the follow-up screen
        shadowOf(f).receiveResult(edit, shadowOf(e).getResultCode(), shadowOf(e).getResultIntent());
        assertEquals("术后三月随访", name.getText().toString());
    }
}
