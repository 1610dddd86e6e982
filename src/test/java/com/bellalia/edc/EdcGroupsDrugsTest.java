package com.bellalia.edc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bellalia.edc.activity.CompleteDrugUseActivity;
import com.bellalia.edc.activity.EditDrugUseActivity;
import com.bellalia.edc.activity.GroupQRInvitationActivity;
import com.bellalia.edc.activity.MyGoodActivity;
import com.bellalia.healthplanlibrary.doctor.entity.DrugInfo;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.mdt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Doctor-group invitation QR and the drug-use screens. */
@RunWith(RobolectricTestRunner.class)
public class EdcGroupsDrugsTest {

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
            EdcServer.await(() -> !server.to("qr/generateQRImage").isEmpty());
            String sent = server.to("qr/generateQRImage").get(0);
            assertTrue(sent, sent.contains("id=g7") && sent.contains("type=group") && sent.contains("access_token=tok"));
        }
    }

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
        e.findViewById(R.id.btn_right).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(e.isFinishing());
        ((EditText) e.findViewById(R.id.et_amount)).setText("1片");
        ((EditText) e.findViewById(R.id.et_how)).setText("口服");
        e.findViewById(R.id.btn_right).performClick();
        assertTrue(e.isFinishing());
        String use = shadowOf(e).getResultIntent().getStringExtra(EditDrugUseActivity.KEY_RES);
        assertEquals("1片  口服", use);

        shadowOf(c).receiveResult(edit.intent, Activity.RESULT_OK, shadowOf(e).getResultIntent());
        ListView uses = c.findViewById(R.id.list_view);
        assertEquals(1, uses.getAdapter().getCount());
        assertEquals(use, uses.getAdapter().getItem(0));

        // Leaving without a time is refused; with one, the drug goes back with its usage.
        c.findViewById(R.id.btn_right).performClick();
        assertEquals("请选择用药时间", ShadowToast.getTextOfLatestToast());
        assertFalse(c.isFinishing());
    }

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
            EdcServer.await(a::isFinishing);
            assertEquals(1, server.to("doctor/setSkill").size()); // the refused text was never sent
            assertTrue(server.to("doctor/setSkill").get(0).contains("skill=冠心病介入治疗"));
            assertEquals("设置擅长成功", ShadowToast.getTextOfLatestToast());
        }
    }
}
