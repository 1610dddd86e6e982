/*
 * Checks taps on rows, words and bars of the drug library's screens, each test building one
 * activity, often after LocalServer has answered its first request, then laying the window out and
 * tapping a view in it. The result is read from what the tap left behind: the next started intent,
 * a posted EventBus event, the latest dialog, the activity finishing or a view being hidden. Views
 * with no id of their own are found by their text through withText.
 */
package com.bellalia.mediecinelibraryrealize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bellalia.common.Finger;
import com.bellalia.mediecinelibraryrealize.activity.AddNewAddressActivity;
import com.bellalia.mediecinelibraryrealize.activity.ChoiceAddressActivity;
import com.bellalia.mediecinelibraryrealize.activity.MedicineRemindActivity;
import com.bellalia.mediecinelibraryrealize.activity.MediecDetialActivity;
import com.bellalia.mediecinelibraryrealize.activity.MediecOrderDetailActivity;
import com.bellalia.mediecinelibraryrealize.activity.PatientPointDetailActivity;
import com.bellalia.mediecinelibraryrealize.activity.PatientPointsNewActivity;
import com.bellalia.mediecinelibraryrealize.activity.RecommendShopActivity;
import com.bellalia.mediecinelibraryrealize.activity.RoutePlanActivity;
import com.bellalia.mediecinelibraryrealize.activity.SearchAddressForMapActivity;
import com.bellalia.mediecinelibraryrealize.activity.SelectDrugActivity;
import com.bellalia.mediecinelibraryrealize.view.IconTextView;
import com.bellalia.mediecinelibraryrealizedoctor.activity.ChoiceMedicineActivity;
import com.bellalia.mediecinelibraryrealizedoctor.activity.DrugDetailActivity;
import com.bellalia.mediecinelibraryrealizedoctor.activity.EditMedieActivity;
import com.bellalia.mediecinelibraryrealizedoctor.activity.SearchDrugResultActivity;
import com.bellalia.mediecinelibraryrealizedoctor.entity.MedicineInfo;
import com.bellalia.mediecinelibraryrealizedoctor.model.event.DrugSelectMedicinesEvent;
import com.bellalia.mediecinelibraryrealizedoctor.widget.DrugUsageDialog;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Rows and bars of the drug library's screens, reached by a finger tap on the laid-out window. */
@RunWith(RobolectricTestRunner.class)
public class MedicineLayoutsTest {
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets a new server pointed at by the app; the replies a test sets are the only
        // paths answered with success.
        server = new LocalServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Lays the window out on a tall screen, so that every row has its place. */
    private static void layOut(Activity a) {
        // At 4000 pixels high, rows that would fall below a 1920 screen still get a place and can
        // be tapped.
        Finger.layOut(a.getWindow().getDecorView(), 1080, 4000);
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given one, checking
     * a view before its children, or null when none matches.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = withText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Collects each DrugSelectMedicinesEvent posted while it is registered on the default bus.
     */
    public static class Selections {
        final List<DrugSelectMedicinesEvent> events = new ArrayList<>();

        @Subscribe
        public void on(DrugSelectMedicinesEvent e) {
            events.add(e);
        }
    }

    @Test
    public void aTapOnASearchedDrugSelectsIt() throws Exception {
        // The resultCode in this reply is the string "1", not the number the other replies use.
        server.replies.put("drug/goods/searchGoodsList", "{\"resultCode\":\"1\",\"data\":{\"pageData\":["
                + "{\"id\":\"g7\",\"groupId\":\"p1\",\"title\":\"阿司匹林肠溶片\",\"specification\":\"100mg\"}]}}");
        Activity a = Robolectric.buildActivity(SearchDrugResultActivity.class, new Intent().putExtra("keyword", "阿司")).setup().get();
        // Waiting for the search reply before laying out means the RecyclerView already holds the
        // row it will tap.
        server.await("searchGoodsList");
        layOut(a);
        RecyclerView rv = a.findViewById(R.id.rv_drug);
        Selections selections = new Selections();
        // Registered just around the tap, and unregistered in finally, so a failing tap does not
        // leave the subscriber on the shared default bus for later tests.
        EventBus.getDefault().register(selections);
        try {
            Finger.tap(a.getWindow().getDecorView(), rv.getChildAt(0).findViewById(R.id.tv_medicine_name));
        } finally {
            EventBus.getDefault().unregister(selections);
        }
        // Exactly one event with exactly one medicine: the tapped row's goodId g7.
        assertEquals(1, selections.events.size());
        ArrayList<MedicineInfo> chosen = selections.events.get(0).medicineInfos;
        assertEquals(1, chosen.size());
        assertEquals("g7", chosen.get(0).goodId);
    }

    @Test
    public void aTapOnADrugNameOfTheRecipeOpensItsDetail() throws Exception {
        server.replies.put("drug/recipe/getRecipeById", "{\"resultCode\":1,\"data\":{\"id\":\"r1\",\"patientId\":\"p1\",\"type\":1,"
                + "\"recipeDetailList\":[{\"id\":\"d1\",\"goodsId\":\"g1\",\"goodsTitle\":\"阿司匹林\",\"goodsNumber\":1}]}}");
        // The recipe id, patient id and name are passed as the extras the detail screen is opened
        // with.
        Activity a = Robolectric.buildActivity(MediecDetialActivity.class,
                new Intent().putExtra("recipe_id", "r1").putExtra("Patientid", "p1").putExtra("name", "张三")).setup().get();
        server.await("getRecipeById");
        layOut(a);
        ListView list = a.findViewById(R.id.lvMediec);
        // The tap goes to the drug name of the first row, the only detail line in the reply.
        Finger.tap(a.getWindow().getDecorView(), list.getChildAt(0).findViewById(R.id.tvName));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull("the tap opens the drug's detail", next);
        assertEquals(DrugDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail gets the drug as a MedicineInfo whose goodId comes from the reply's goodsId.
        assertEquals("g1", ((MedicineInfo) next.getSerializableExtra(DrugDetailActivity.KEY_MEDICINE_INFO)).goodId);
    }

    @Test
    public void aRefusedOrderShowsNoConfirmButton() throws Exception {
        // Status 5 with a reason is the refused order this test names.
        server.replies.put("drug/salesOrder/getOrderDetail", "{\"resultCode\":1,\"data\":{\"id\":\"o1\",\"salesOrderId\":\"SO123\","
                + "\"status\":5,\"reason\":\"缺货\",\"deliveryType\":1,\"companyName\":\"大药房\"}}");
        Activity a = Robolectric.buildActivity(MediecOrderDetailActivity.class,
                new Intent().putExtra(MediecOrderDetailActivity.ORDER_ID, "o1")).setup().get();
        server.await("getOrderDetail");
        // isShown is false when the view or any ancestor is not visible, so either way the button
        // cannot be seen.
        assertFalse(a.findViewById(R.id.confirm_btn).isShown());
    }

    @Test
    public void aDrugOpenedFromTheSearchCannotBeAddedOrCollected() {
        MedicineInfo info = new MedicineInfo();
        info.goodId = "g7";
        // Position -2 is the value this test uses for a drug opened from the search.
        Activity a = Robolectric.buildActivity(DrugDetailActivity.class, new Intent()
                .putExtra(DrugDetailActivity.KEY_MEDICINE_INFO, info).putExtra(DrugDetailActivity.KEY_MEDICINE_INFO_POSITION, -2)).setup().get();
        assertFalse(a.findViewById(R.id.tv_add_to_prescription).isShown());
        assertFalse(a.findViewById(R.id.layout_collect).isShown());
    }

    @Test
    public void theShopsAddressOpensTheRouteAndAShopWithoutAnOpenOrderCannotBeOrdered() {
        // The shop's coordinates are passed as strings and must reach the route screen unchanged.
        Activity a = Robolectric.buildActivity(MedicineRemindActivity.class, new Intent().putExtra("recipeId", "r1")
                .putExtra("drugStoreId", "s1").putExtra("mShopLatitude", "30.2").putExtra("mShopLongitude", "120.1")).setup().get();
        // Checked right after setup, before the tall layout.
        assertFalse(a.findViewById(R.id.confirm_btn).isShown());
        layOut(a);
        Finger.tap(a.getWindow().getDecorView(), a.findViewById(R.id.tvAddress));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull("the address opens the route", next);
        assertEquals(RoutePlanActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("30.2", next.getStringExtra("mShopLatitude"));
    }

    @Test
    public void theUsageRowOfAMedicineOpensItsPicker() {
        Activity a = Robolectric.buildActivity(EditMedieActivity.class, new Intent().putExtra("Name", "阿司匹林")).setup().get();
        layOut(a);
        Finger.tap(a.getWindow().getDecorView(), a.findViewById(R.id.tv_usage));
        // The latest dialog is the last one shown, so the tap must have shown the usage picker.
        assertTrue(ShadowDialog.getLatestDialog() instanceof DrugUsageDialog);
    }

    @Test
    public void selectDrugsRowsOpenTheirListsAndBackCloses() {
        Activity a = Robolectric.buildActivity(SelectDrugActivity.class).setup().get();
        layOut(a);
        // The text is looked up inside rl_classes, so only that bar's 药品分类 label is tapped.
        Finger.tap(a.getWindow().getDecorView(), withText(a.findViewById(R.id.rl_classes), "药品分类"));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull("药品分类 opens the categories", next);
        assertEquals(ChoiceMedicineActivity.class.getName(), next.getComponent().getClassName());
        Finger.tap(a.getWindow().getDecorView(), withText(a.findViewById(R.id.rl_back), "返回"));
        // Tapping 返回 must finish the activity rather than start another one.
        assertTrue(a.isFinishing());
    }

    @Test
    public void anAddressesEditWordOpensItsEditor() throws Exception {
        // This address has no area codes, unlike the one in AddressTest.
        server.replies.put("drug/address/getAddressList", "{\"resultCode\":1,\"data\":[{\"id\":\"a1\",\"name\":\"张三\","
                + "\"contactPhone\":\"13800138000\",\"address\":\"文三路1号\",\"type\":2}]}");
        Activity a = Robolectric.buildActivity(ChoiceAddressActivity.class).setup().get();
        server.await("getAddressList");
        layOut(a);
        ListView list = ((PullToRefreshListView) a.findViewById(R.id.listview)).getRefreshableView();
        View row = list.getChildAt(list.getHeaderViewsCount());
        Finger.tap(a.getWindow().getDecorView(), withText(row.findViewById(R.id.right_layout), "编辑"));
        // peek leaves the intent in place, so get below still finds it.
        assertNotNull("编辑 opens the editor", shadowOf(a).peekNextStartedActivityForResult());
        Intent next = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(AddNewAddressActivity.class.getName(), next.getComponent().getClassName());
        // Flag 1 is what the edit word sends, where the new-address test uses 2.
        assertEquals(1, next.getIntExtra("flag", 0));
    }

    @Test
    public void aTapOnAMedicinesPointsOpensTheirDetail() throws Exception {
        server.replies.put("drug/points/getUserPoints", "{\"resultCode\":1,\"data\":{\"userGoodsPointsList\":["
                + "{\"userPointsId\":\"up1\",\"title\":\"阿司匹林\",\"manufacturer\":\"拜耳\",\"leftPointsNum\":5}]}}");
        Activity a = Robolectric.buildActivity(PatientPointsNewActivity.class).setup().get();
        server.await("getUserPoints");
        layOut(a);
        ListView list = ((PullToRefreshListView) a.findViewById(R.id.list_view)).getRefreshableView();
        // Header rows come first in the list, so the first data row sits at the header count.
        View row = list.getChildAt(list.getHeaderViewsCount());
        assertNotNull("the list shows the medicine", row);
        Finger.tap(a.getWindow().getDecorView(), row.findViewById(R.id.name_tv));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull("the row opens the points' detail", next);
        assertEquals(PatientPointDetailActivity.class.getName(), next.getComponent().getClassName());
        // The points detail gets the reply's userPointsId as its id extra.
        assertEquals("up1", next.getStringExtra("id"));
    }

    @Test
    public void nearbyShopsLocationRowOpensTheAddressSearch() {
        // Opened as from home, the screen shows the current location row that is tapped.
        Activity a = Robolectric.buildActivity(RecommendShopActivity.class,
                new Intent().putExtra("from", RecommendShopActivity.FROM_HOME)).setup().get();
        layOut(a);
        Finger.tap(a.getWindow().getDecorView(), a.findViewById(R.id.current_location_txt));
        // The search is started for a result, so it shows up only among the activities started for
        // a result.
        assertNotNull("the location row opens the address search", shadowOf(a).peekNextStartedActivityForResult());
        assertEquals(SearchAddressForMapActivity.class.getName(),
                shadowOf(a).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void anIconTextViewGivesItsIconAndTextTheirPlace() {
        // Built in code with the application context, so no layout file sets its children.
        IconTextView v = new IconTextView(RuntimeEnvironment.getApplication());
        v.setText("阿司匹林");
        // Both children must have a height once laid out at 1080 by 1920 with text set.
        Finger.layOut(v, 1080, 1920);
        assertTrue(v.getChildAt(0).getHeight() > 0);
        assertTrue(v.getChildAt(1).getHeight() > 0);
    }
}
