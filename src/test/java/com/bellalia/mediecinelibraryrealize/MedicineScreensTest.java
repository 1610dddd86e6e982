/*
 * Every listed drug-library screen is opened under Robolectric with the fewest extras it needs,
 * and each is checked for the view ids given with it. open records each problem in failed instead
 * of throwing, so a single run reports every broken screen. screensOpen shares one LocalServer
 * across all the screens, stops it, and then compares the joined failures with an empty string.
 */
package com.bellalia.mediecinelibraryrealize;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.bellalia.gallery.CustomGalleryActivity;
import com.bellalia.mediecinelibraryrealize.activity.*;
import com.bellalia.mediecinelibraryrealizedoctor.activity.ChoiceMedicineActivity;
import com.bellalia.mediecinelibraryrealizedoctor.activity.CollectChoiceMedieActivity;
import com.bellalia.mediecinelibraryrealizedoctor.activity.CreationMedieListActivity;
import com.bellalia.mediecinelibraryrealizedoctor.activity.DrugDetailActivity;
import com.bellalia.mediecinelibraryrealizedoctor.activity.EditMedieActivity;
import com.bellalia.mediecinelibraryrealizedoctor.activity.MedieSpecificationActivity;
import com.bellalia.mediecinelibraryrealizedoctor.activity.PreparedMedieActivity;
import com.bellalia.mediecinelibraryrealizedoctor.activity.RecommendMedicineConfirmActivity;
import com.bellalia.mediecinelibraryrealizedoctor.activity.SearchActivity;
import com.bellalia.mediecinelibraryrealizedoctor.activity.SearchDrugActivity;
import com.bellalia.mediecinelibraryrealizedoctor.activity.SearchDrugResultActivity;
import com.bellalia.mediecinelibraryrealizedoctor.activity.UnionMedicineStoreActivity;
import com.bellalia.mediecinelibraryrealizedoctor.entity.MedicineInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.RuntimeEnvironment;

/** Every screen of the drug libraries declared in the manifest opens with its layout. */
@RunWith(RobolectricTestRunner.class)
public class MedicineScreensTest {

    /**
     * One entry per missing id or per screen that threw, prefixed with the activity's simple name.
     */
    private final List<String> failed = new ArrayList<>();

    /**
     * Builds the activity c through create, start and resume with the given extras, or with an
     * empty intent when extras is null, and then checks each id name in ids.
     */
    private void open(Class<? extends Activity> c, Intent extras, String... ids) {
        Intent intent = extras == null ? new Intent() : extras;
        intent.setClass(RuntimeEnvironment.getApplication(), c);
        try {
            Activity a = Robolectric.buildActivity(c, intent).setup().get();
            LocalServer.settle(); // the screen's first requests come back (failed) and are handled
            for (String id : ids) {
                // getIdentifier gives 0 when no id resource has that name in the app package, so
                // an unknown name and a view missing from the layout are both reported.
                int res = a.getResources().getIdentifier(id, "id", a.getPackageName());
                if (res == 0 || a.findViewById(res) == null) failed.add(c.getSimpleName() + " has no #" + id);
            }
        } catch (Throwable e) {
            StringWriter w = new StringWriter();
            e.printStackTrace(new PrintWriter(w));
            // The stack trace is cut to at most its first 1500 characters.
            failed.add(c.getSimpleName() + ": " + w.toString().substring(0, Math.min(1500, w.toString().length())));
        }
    }

    @Test
    public void screensOpen() throws Exception {
        // No replies are put, so every first request gets the failure answer that the settle in
        // open lets each screen handle.
        LocalServer server = new LocalServer();
        // patient side
        open(AddNewAddressActivity.class, null, "name_et", "phone_et", "address_txt");
        open(AdviceActivity.class, new Intent().putExtra("recipe_id", "r1").putExtra("name", "张医生"), "advice_doctor_txt");
        open(AdviceCareActivity.class, new Intent().putExtra("carePlanId", "c1"), "advice_doctor_txt");
        open(ChoiceAddressActivity.class, null, "add_address_btn", "listview");
        open(ConfirmOrderActivity.class, new Intent().putExtra(ConfirmOrderActivity.VALUE_DRUG_SHOP_ID, "s1")
                .putExtra(ConfirmOrderActivity.VALUE_RECIPE_ID, "r1"), "confirm_btn", "shop_name_txt");
        open(DrugCodeScanResultActivity.class, new Intent().putExtra("drugCode", "123"), "scan_layout");
        open(DrugOrderDetailActivity.class, new Intent().putExtra("salesOrderId", "o1"), "detail_list_view");
        open(ErcordingProductActivity.class, new Intent().putExtra("ercode", "abc"), "ercode_img");
        open(FavorableDetailActivity.class, new Intent().putExtra("data", new ArrayList<>()), "favorable_list_view");
        open(GoodsHasPointsActivity.class, null, "goods_list_view");
        open(HaveTitleBaseActivity.class, null, "layout_container", "layout_head");
        open(JsWebActivity.class, new Intent().putExtra("url", "about:blank"), "web_view");
        open(MedicineRemindActivity.class, new Intent().putExtra("recipeId", "r1"), "ivShopPicture");
        open(MediecDetialActivity.class, new Intent().putExtra("recipe_id", "r1"), "lvMediec");
        open(MediecOrderDetailActivity.class, new Intent().putExtra("orderId", "o1"), "order_no_txt");
        open(OrderSuccActivity.class, null, "get_type_txt", "phone_txt");
        open(PatientPointsNewActivity.class, null, "ll_sub");
        open(RecommendShopActivity.class, new Intent().putExtra("code", "r1"), "bmapView", "list_search_layout");
        open(RoutePlanActivity.class, new Intent().putExtra("mLatitude", "30.1").putExtra("mLongitude", "120.1")
                .putExtra("mShopLatitude", "30.2").putExtra("mShopLongitude", "120.2"), "route_navigate_btn");
        open(SearchAddressForMapActivity.class, new Intent().putExtra("city", "杭州"), "search_edit", "cancel_txt");
        open(SearchShopActivity.class, null, "search_edit");
        open(SelectDrugActivity.class, null, "rl_near");
        open(SetAlertActivity.class, new Intent().putExtra("goodsId", "g1").putExtra("name", "阿司匹林"), "alert_save_btn");
        open(StandingDrugActivity.class, null, "lvDrug");
        open(WebActivity.class, new Intent().putExtra("title", "t").putExtra("url", "about:blank"), "web");
        open(CustomGalleryActivity.class, null, "gallery_grid", "gallery_confirm");
        // doctor side
        MedicineInfo info = new MedicineInfo();
        info.goodId = "g1";
        open(ChoiceMedicineActivity.class, null, "et_search", "listview_medicine_children");
        open(CollectChoiceMedieActivity.class, null, "listview");
        open(CreationMedieListActivity.class, null, "listview");
        open(DrugDetailActivity.class, new Intent().putExtra(DrugDetailActivity.KEY_MEDICINE_INFO, info), "layout_bottom", "wv_drug_detail");
        open(EditMedieActivity.class, new Intent().putExtra("Name", "阿司匹林"), "tv_name", "tv_company");
        open(MedieSpecificationActivity.class, new Intent().putExtra("name", "n").putExtra("id", "1"), "spec_name_txt");
        open(PreparedMedieActivity.class, null, "prepare_search");
        open(RecommendMedicineConfirmActivity.class, null, "tv_confirm");
        open(SearchActivity.class, null, "search_tag");
        open(SearchDrugActivity.class, null, "search_tag", "rl_history");
        open(SearchDrugResultActivity.class, new Intent().putExtra("keyword", "阿司"), "rv_drug");
        open(UnionMedicineStoreActivity.class, new Intent().putExtra("unionId", "u1"), "et_search");
        // open catches everything, so this line is always reached and the server is stopped before
        // the assertion.
        server.stop();
        // Comparing with an empty string makes a failing run print every collected problem, one
        // per line.
        assertEquals("", String.join("\n", failed));
    }
}
