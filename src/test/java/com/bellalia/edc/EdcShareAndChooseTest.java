/*
 * Two UI flows driven with Finger in a fixed 1080x1920dp window. The first opens the article
 * screen with share extras, taps the more icon, picks 微信好友 in the dialog that appears, and checks
 * that the started intent is a chooser wrapping ACTION_SEND. The second serves hospital and
 * department lists from EdcServer and taps the special entry in each chooser. It then sends the
 * started intent through a Parcel, as the system would, to check that the chosen item survives
 * serialization.
 */
package com.bellalia.edc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.widget.ListView;
import android.widget.TextView;

import com.bellalia.common.Finger;
import com.bellalia.edc.activity.ChooseDepartmentUI;
import com.bellalia.edc.activity.ChooseOrganizationUI;
import com.bellalia.edc.activity.EdcWebActivity;
import com.bellalia.edc.activity.InputHospitalActivity;
import com.bellalia.edc.projectshare.ui.ChooseItemUI;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.mdt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The article screen's share icon reaches the system share; the 无所在医院 / 其他科室 entries open the input screen on a device. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1080dp-h1920dp") // the window that Finger lays out
public class EdcShareAndChooseTest {

    @Test
    public void shareIconThenWechatFriendsOpensTheSystemShare() throws Exception {
        try (EdcServer server = new EdcServer()) {
            // as MdtImMsgHandler opens an article from chat ("a,b": a is opened, b is shared)
            EdcWebActivity a = Robolectric.buildActivity(EdcWebActivity.class, new Intent()
                    .putExtra("url", "http://127.0.0.1/a").putExtra("shareUrl", "http://127.0.0.1/s").putExtra("from", "im")
                    .putExtra("title", "高血压饮食").putExtra("description", "少盐").putExtra("copy", "http://127.0.0.1/p.png")
                    .putExtra("hide", true).putExtra("urlId", "u1")).setup().get();
            // Tapping the more icon opens the share sheet as a dialog.
            Finger.tap(a.findViewById(R.id.more_img));
            // The text is searched in the decor view of the latest dialog, which is the share
            // sheet.
            TextView friends = Finger.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信好友");
            assertNotNull("no share sheet with 微信好友", friends);
            Finger.tap(friends);
            Intent open = shadowOf(a).getNextStartedActivity();
            // Comparing against null keeps a missing start as an assertion failure rather than an
            // NPE.
            assertEquals(Intent.ACTION_CHOOSER, open == null ? null : open.getAction());
            // A chooser carries the real intent in EXTRA_INTENT.
            Intent send = open.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("高血压饮食", send.getStringExtra(Intent.EXTRA_SUBJECT));
            // The check only needs the text to contain shareUrl; the message shows the full text
            // on failure.
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT).contains("http://127.0.0.1/s"));
        }
    }

    @Test
    public void noHospitalAndOtherDepartmentIntentsSurviveAParcel() throws Exception {
        try (EdcServer server = new EdcServer()) {
            ImSdk.getInstance().accessToken = "tok";
            // Each reply has two entries with the special one second. That count is the 2
            // tapSecondAndParcel waits for.
            server.replies.put("admin/check/getHospitals", "{\"resultCode\":1,\"data\":["
                    + "{\"country\":1,\"hospital\":\"0\",\"id\":\"h1\",\"name\":\"西京医院\"},{\"country\":1,\"hospital\":\"0\",\"id\":\"h0\",\"name\":\"无所在医院\"}]}");
            server.replies.put("admin/check/getDepts", "{\"resultCode\":1,\"data\":["
                    + "{\"id\":\"d1\",\"name\":\"内科\",\"isLeaf\":0},{\"id\":\"d0\",\"name\":\"其他科室\",\"isLeaf\":1}]}");
            // as ChooseAreaUI opens the hospitals of an area, and MyAuthUI the departments
            tapSecondAndParcel(Robolectric.buildActivity(ChooseOrganizationUI.class, new Intent().putExtra("EXTRA_TITLE", "陕西省")
                    .putExtra("EXTRA_ID", "27").putExtra("from", "MyAuthUI")).setup().get(), "无所在医院", "h0");
            tapSecondAndParcel(Robolectric.buildActivity(ChooseDepartmentUI.class, new Intent().putExtra("EXTRA_TITLE", "选择科室")
                    .putExtra("EXTRA_ID", "")).setup().get(), "其他科室", "d0");
        }
    }

    /**
     * Waits for both rows, taps the row showing name, then round-trips the started intent through
     * a Parcel and checks the item's name and id.
     */
    private static void tapSecondAndParcel(Activity chooser, String name, String id) throws Exception {
        ListView list = chooser.findViewById(R.id.ui_choose_item_list_view);
        // The rows come from the server reply on another thread, so the adapter fills only after
        // the looper runs.
        EdcServer.await(() -> list.getAdapter().getCount() == 2);
        Finger.layOutTwice(list);
        Finger.tapRow(Finger.text(list, name));
        Intent open = shadowOf(chooser).getNextStartedActivity();
        // Comparing against null keeps a missing start as an assertion failure.
        assertEquals(InputHospitalActivity.class.getName(), open == null ? null : open.getComponent().getClassName());
        Parcel p = Parcel.obtain();
        // Writing the intent serializes its Serializable extra, so an Item that cannot be
        // serialized fails here.
        open.writeToParcel(p, 0); // as startActivity does on a device
        // Rewinds to the start so reading begins where writing began.
        p.setDataPosition(0);
        Intent back = Intent.CREATOR.createFromParcel(p);
        // Released only after the intent has been read back.
        p.recycle();
        ChooseItemUI.Item item = (ChooseItemUI.Item) back.getSerializableExtra("item");
        assertEquals(name, item.name);
        assertEquals(id, item.id);
    }
}
