/*
 * Drives the address screens against LocalServer: one test fills in a new address, picks the area
 * on the three wheels of the popup and checks both the request sent and the result handed back;
 * the other loads a one-address list, taps its edit area and opens the editor from the intent that
 * tap started. Each test gets a new server before it runs, and the server is stopped after it so
 * that the app's address is restored.
 */
package com.bellalia.mediecinelibraryrealize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bellalia.common.Finger;
import com.bellalia.common.widget.wheel.WheelView;
import com.bellalia.mediecinelibraryrealize.activity.AddNewAddressActivity;
import com.bellalia.mediecinelibraryrealize.activity.ChoiceAddressActivity;
import com.bellalia.mediecinelibraryrealize.entity.AddressInfo;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** Addresses: the area popup's three wheels read the shipped area list, and an address opens for editing. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    /**
     * A new server per test; its replies map starts empty, so any path not set in a test gets the
     * failed result.
     */
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
    }

    @After
    public void tearDown() {
        // Stopping also lets replies still in flight be handled and points the app back at its
        // previous address.
        server.stop();
    }

    @Test
    public void areaPickedOnTheWheelsIsSavedWithItsCodes() throws Exception {
        // The reply is set before the tap that sends the request, because the server reads the map
        // when the request arrives.
        server.replies.put("drug/address/addAddress", "{\"resultCode\":1}");
        // Flag 2 here; the edit word of the address list opens this same activity with flag 1.
        Activity add = Robolectric.buildActivity(AddNewAddressActivity.class, new Intent().putExtra("flag", 2)).setup().get();
        ((EditText) add.findViewById(R.id.name_et)).setText("李四");
        ((EditText) add.findViewById(R.id.phone_et)).setText("13900139000");
        ((EditText) add.findViewById(R.id.detail_address_et)).setText("文一路2号");
        // The tap adds the area popup as a new window, so it is found through the window manager
        // and not in the activity's views.
        Finger.tap(add.findViewById(R.id.address_layout));
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(add.getWindowManager())).getViews();
        // The popup is taken to be the last window added, the one the tap just opened.
        View popup = windows.get(windows.size() - 1);
        // The popup is laid out so the wheels have a size before they are turned.
        Finger.layOut(popup);
        // Province, city and area are turned in that order; spin fails if its name is not among
        // the wheel's items when it is called.
        spin(popup.findViewById(R.id.wv_address_province), "浙江省");
        spin(popup.findViewById(R.id.wv_address_city), "杭州市");
        spin(popup.findViewById(R.id.wv_address_area), "西湖区");
        // After the sure button, the three picked names must stand joined in address_txt.
        Finger.tap(popup.findViewById(R.id.btn_myinfo_sure));
        assertEquals("浙江省杭州市西湖区", ((TextView) add.findViewById(R.id.address_txt)).getText().toString());

        Finger.tap(add.findViewById(R.id.add_address_btn));
        // await runs the main looper until the addAddress request has been answered and returns it
        // as the path, a bar and the decoded query and body.
        String req = server.await("addAddress");
        // The decoded request must carry the same county code that the saved AddressInfo holds
        // below.
        assertTrue(req, req.contains("code=330106"));
        AddressInfo saved = (AddressInfo) shadowOf(add).getResultIntent().getSerializableExtra("addressInfo");
        assertEquals("330000 330100 330106 浙江省杭州市西湖区", saved.getAreaProvince() + " " + saved.getAreaCity()
                + " " + saved.getAreaCounty() + " " + saved.getLocation());
    }

    @Test
    public void editOpensTheAddressFilledIn() throws Exception {
        server.replies.put("drug/address/getAddressList", "{\"resultCode\":1,\"data\":[{\"id\":\"a1\",\"name\":\"张三\","
                + "\"contactPhone\":\"13800138000\",\"address\":\"文三路1号\",\"type\":2,\"location\":\"浙江省杭州市西湖区\","
                + "\"areaProvince\":\"330000\",\"areaCity\":\"330100\",\"areaCounty\":\"330106\"}]}");
        Activity choose = Robolectric.buildActivity(ChoiceAddressActivity.class).setup().get();
        server.await("getAddressList");
        ListView list = ((PullToRefreshListView) choose.findViewById(R.id.listview)).getRefreshableView();
        Finger.layOut(list);
        Finger.tap(list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.right_layout));

        // Robolectric does not start the next activity itself, so the intent the tap produced is
        // taken and used to build the editor.
        Activity edit = Robolectric.buildActivity(AddNewAddressActivity.class, shadowOf(choose).getNextStartedActivity()).setup().get();
        assertEquals("张三", ((EditText) edit.findViewById(R.id.name_et)).getText().toString());
        assertEquals("13800138000", ((EditText) edit.findViewById(R.id.phone_et)).getText().toString());
        assertEquals("浙江省杭州市西湖区", ((TextView) edit.findViewById(R.id.address_txt)).getText().toString());
        assertEquals("文三路1号", ((EditText) edit.findViewById(R.id.detail_address_et)).getText().toString());
    }

    /** Turns the wheel, as a fling does, until the row showing name stands in the middle. */
    private static void spin(WheelView wheel, String name) {
        // Linear search: each row is built from the adapter with no view to reuse and no parent,
        // only to read its tempValue text.
        for (int i = 0; i < wheel.getViewAdapter().getItemsCount(); i++) {
            View row = wheel.getViewAdapter().getItem(i, null, null);
            if (name.equals(((TextView) row.findViewById(R.id.tempValue)).getText().toString())) {
                // The change is animated, so idling the looper for two seconds lets the scroll end
                // before the position is checked.
                wheel.setCurrentItem(i, true);
                ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
                assertEquals(name, i, wheel.getCurrentItem());
                return;
            }
        }
        // Reached only when no row shows the name.
        fail("no " + name + " on the wheel");
    }
}
