/*
 * Exercises the doctor-side drug screens under Robolectric. Each test queues canned JSON by
 * request path on a new local server, builds each screen from the intent the previous screen
 * started, and checks the recorded requests along with the resulting views, extras or activity
 * results. The cases cover search and its saved words, the results and the detail screen,
 * confirming a recommendation from the shared cart, recent drugs and usage text, editing a drug's
 * usage, a union store's list and search, and the category screen's rows, add sheet and paging.
 * Two helpers build a paged reply and a converted MedicineInfo.
 */
package com.bellalia.mediecinelibraryrealizedoctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import android.support.v7.widget.RecyclerView;

import com.bellalia.common.Finger;
import com.bellalia.common.media.utils.SharedPreferenceUtil;
import com.bellalia.mediecinelibraryrealize.LocalServer;
import com.bellalia.mediecinelibraryrealizedoctor.activity.ChoiceMedicineActivity;
import com.bellalia.mediecinelibraryrealizedoctor.activity.CollectChoiceMedieActivity;
import com.bellalia.mediecinelibraryrealizedoctor.entity.Pharmacological;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bellalia.mediecinelibraryrealizedoctor.activity.CreationMedieListActivity;
import com.bellalia.mediecinelibraryrealizedoctor.activity.EditMedieActivity;
import com.bellalia.mediecinelibraryrealizedoctor.activity.UnionMedicineStoreActivity;
import com.bellalia.mediecinelibraryrealizedoctor.activity.DrugDetailActivity;
import com.bellalia.mediecinelibraryrealizedoctor.activity.RecommendMedicineConfirmActivity;
import com.bellalia.mediecinelibraryrealizedoctor.activity.SearchDrugActivity;
import com.bellalia.mediecinelibraryrealizedoctor.activity.SearchDrugResultActivity;
import com.bellalia.common.widget.TagCloudLayout;
import com.bellalia.mediecinelibraryrealizedoctor.entity.MedicineInfo;
import com.bellalia.mediecinelibraryrealizedoctor.entity.MedicineList;
import com.bellalia.mediecinelibraryrealizedoctor.utils.Json.DrugChange;
import com.bellalia.mediecinelibraryrealizedoctor.entity.DrugData;
import com.bellalia.router.DcRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;

/** The doctor side of the drug library, against a local server. */
@RunWith(RobolectricTestRunner.class)
public class MedicineDoctorTest {
    /**
     * One drug g7 in group p1, used as the single entry of list replies and as the data of the
     * viewGoods reply.
     */
    private static final String DRUG = "{\"id\":\"g7\",\"groupId\":\"p1\",\"title\":\"阿司匹林肠溶片\",\"specification\":\"100mg\"}";
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Category tree with one top category, deptId 1 and parentId 0, holding one child, deptId 11.
     */
    private static final String TREE = "{\"resultCode\":1,\"data\":[{\"deptId\":\"1\",\"name\":\"心血管\","
            + "\"parentId\":\"0\",\"children\":[{\"deptId\":\"11\",\"name\":\"降压药\",\"parentId\":\"1\"}]}]}";

    /** A page of n drugs g0, g1, ... as the list requests answer it. */
    private static String page(int n) {
        // For n = 2 this gives pageData [{id g0, title ending 0},{id g1, title ending 1}]; commas
        // go only between entries, and n = 0 gives an empty pageData.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(i == 0 ? "" : ",").append("{\"id\":\"g").append(i).append("\",\"title\":\"药").append(i).append("\"}");
        }
        return "{\"resultCode\":1,\"data\":{\"pageData\":[" + sb + "]}}";
    }

    /**
     * Only id and title are set; the element DrugChange returns carries the id as goodId, which
     * later tests compare with g7.
     */
    private static MedicineInfo drug(String goodsId) {
        DrugData d = new DrugData();
        d.id = goodsId;
        d.title = "阿司匹林肠溶片";
        return DrugChange.getMedicineList(new ArrayList<>(Collections.singletonList(d))).get(0);
    }

    @Test
    public void searchedWordIsKeptShowsResultsAndOpensTheDetailWithoutBottomBar() throws Exception {
        server.replies.put("drug/goods/searchGoodsList", "{\"resultCode\":\"1\",\"data\":{\"pageData\":[" + DRUG + "]}}");
        Activity search = Robolectric.buildActivity(SearchDrugActivity.class).setup().get();
        EditText word = search.findViewById(R.id.search_edit);
        // The word has a trailing space, but the results request and the keyword extra expect it
        // without the space, so the search trims its input.
        word.setText("阿司 ");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search is submitted twice, yet the fresh screen below shows one saved tag, so a
        // repeated word is kept only once.
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent toResults = shadowOf(search).getNextStartedActivity();
        // A second instance of the search screen reads the saved words, which shows that they
        // outlive the first instance.
        Activity again = Robolectric.buildActivity(SearchDrugActivity.class).setup().get();
        assertEquals("the word is kept once", 1, ((TagCloudLayout) again.findViewById(R.id.search_tag)).getAdapter().getCount());
        assertEquals(View.VISIBLE, again.findViewById(R.id.btn_clear).getVisibility());

        Activity a = Robolectric.buildActivity(SearchDrugResultActivity.class, toResults).setup().get();
        assertTrue(server.await("searchGoodsList").contains("keyword=阿司"));
        RecyclerView rv = a.findViewById(R.id.rv_drug);
        assertEquals(1, rv.getAdapter().getItemCount());
        // Measuring and laying out over 1000 by 2000 makes the RecyclerView create its row views;
        // without this, getChildAt(0) would return null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        rv.getChildAt(0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DrugDetailActivity.class.getName(), next.getComponent().getClassName());
        // The results screen sends -2 as the position; the getIntExtra default of 0 would mean
        // that no position was sent.
        assertEquals(-2, next.getIntExtra(DrugDetailActivity.KEY_MEDICINE_INFO_POSITION, 0));
        assertEquals("g7", ((MedicineInfo) next.getSerializableExtra(DrugDetailActivity.KEY_MEDICINE_INFO)).goodId);
    }

    @Test
    public void searchIconSearchesTheTypedWordAndKeepsIt() {
        Activity search = Robolectric.buildActivity(SearchDrugActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.search_edit)).setText("阿司 ");
        // The search icon submits the same way as the keyboard action, including the trimming of
        // the trailing space.
        search.findViewById(R.id.iv_search).performClick();
        Intent toResults = shadowOf(search).getNextStartedActivity();
        assertNotNull("the search icon opens the results", toResults);
        assertEquals(SearchDrugResultActivity.class.getName(), toResults.getComponent().getClassName());
        assertEquals("阿司", toResults.getStringExtra("keyword"));
        Activity again = Robolectric.buildActivity(SearchDrugActivity.class).setup().get();
        assertEquals("the word is kept", 1, ((TagCloudLayout) again.findViewById(R.id.search_tag)).getAdapter().getCount());
    }

    @Test
    public void drugDetailByRouteCollectsAndAddsToPrescription() throws Exception {
        server.replies.put("drug/goods/viewGoods", "{\"resultCode\":1,\"data\":" + DRUG + "}");
        server.replies.put("addDrugCollection", "{\"resultCode\":1,\"data\":{\"drugCollectionId\":\"c1\"}}");
        // A bare activity is the caller: the router starts the detail screen from it, and its
        // shadow records the intent.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle extras = new Bundle();
        extras.putSerializable(DrugDetailActivity.KEY_MEDICINE_INFO, drug("g7"));
        extras.putInt(DrugDetailActivity.KEY_MEDICINE_INFO_POSITION, 3);
        // The drug and position 3 travel as a Bundle through the route path, which must resolve to
        // DrugDetailActivity.
        DcRouter.build("/activitydrugdetail515391648/activity/DrugDetailActivity").with(extras).navigation(caller);
        Intent next = shadowOf(caller).getNextStartedActivity();
        assertEquals(DrugDetailActivity.class.getName(), next.getComponent().getClassName());

        Activity detail = Robolectric.buildActivity(DrugDetailActivity.class, next).setup().get();
        // The detail screen loads the goods by the id in the MedicineInfo extra, and its title
        // fills tv_name.
        assertTrue(server.await("viewGoods").contains("id=g7"));
        assertEquals("阿司匹林肠溶片", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        detail.findViewById(R.id.layout_collect).performClick();
        assertTrue(server.await("addDrugCollection").contains("goodsId=g7"));
        detail.findViewById(R.id.tv_add_to_prescription).performClick();
        ShadowActivity shadow = shadowOf(detail);
        // The result must be RESULT_OK with both the add and the collect flags set, and must
        // return the position 3 the screen was opened with.
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertTrue(result.getBooleanExtra(DrugDetailActivity.KEY_IS_ADD_TO_PRESCRIPTION, false));
        assertTrue(result.getBooleanExtra(DrugDetailActivity.KEY_IS_COLLECT, false));
        assertEquals(3, result.getIntExtra(DrugDetailActivity.KEY_MEDICINE_INFO_POSITION, 0));
    }

    @Test
    public void confirmingTheRecommendationSendsTheCartAndClearsTheOrder() throws Exception {
        // The activity is only constructed, never set up, and serves as the Context for the shared
        // cart and the preferences.
        Activity app = Robolectric.buildActivity(Activity.class).get();
        MedicineList.getMedicineList().setShoppingcard(app, Collections.singletonList(drug("g7")));
        SharedPreferenceUtil.putString(app, "patientId", "p9");
        server.replies.put("drug/recipe/addRecipe", "{\"resultCode\":1,\"data\":{\"id\":\"r1\",\"patientId\":\"p9\"}}");
        Activity a = Robolectric.buildActivity(RecommendMedicineConfirmActivity.class).setup().get();
        a.findViewById(R.id.tv_confirm).performClick();
        String req = server.await("addRecipe");
        // patientId comes from the stored preference and appears as a parameter, while the cart's
        // goods id appears inside JSON text in the same request.
        assertTrue(req, req.contains("patientId=p9") && req.contains("\"goodsId\":\"g7\""));
        assertEquals(CreationMedieListActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The default "x" differs from the expected empty string, so this checks that the stored
        // patientId was emptied after the recipe was sent.
        assertEquals("", SharedPreferenceUtil.getString(app, "patientId", "x"));
    }

    @Test
    public void recentMedicinesListShowsEachWithItsUsage() throws Exception {
        // collected in goods is expected to become is_doctor_cb, and the single usage entry is
        // expected to become the usage text checked below.
        server.replies.put("drug/recipe/getRecentDrugs", "{\"resultCode\":1,\"data\":[{\"id\":\"x1\",\"goodsId\":\"g7\","
                + "\"goods\":{\"title\":\"阿司匹林肠溶片\",\"collected\":true,\"drugUsegeList\":[{\"patients\":\"成人\","
                + "\"periodNum\":1,\"periodTime\":\"天\",\"times\":\"3\",\"quantity\":\"2\",\"unitText\":\"片\"}]}}]}");
        Activity a = Robolectric.buildActivity(CollectChoiceMedieActivity.class).setup().get();
        server.await("getRecentDrugs");
        ListView list = a.findViewById(R.id.listview);
        assertEquals(1, list.getAdapter().getCount());
        MedicineInfo info = (MedicineInfo) list.getAdapter().getItem(0);
        assertEquals("g7", info.goodId);
        assertTrue(info.is_doctor_cb);
        // The usage text joins patients, then periodNum 1 with periodTime and times 3, then
        // quantity 2 with unitText, with two spaces between the parts.
        assertEquals("成人  1天3次  每次2片", info.usageDes);
    }

    @Test
    public void clearingTheCartOnTheStandingDrugsKeepsTheirRows() throws Exception {
        server.replies.put("drug/recipe/getRecentDrugs", "{\"resultCode\":1,\"data\":[{\"id\":\"x1\",\"goodsId\":\"g7\","
                + "\"goods\":{\"title\":\"阿司匹林肠溶片\"}}]}");
        // Opened with mode 1, the screen still loads the recent drugs.
        CollectChoiceMedieActivity a = Robolectric.buildActivity(CollectChoiceMedieActivity.class,
                new Intent().putExtra("mode", 1)).setup().get();
        server.await("getRecentDrugs");
        // Clearing the cart through the screen's interface must leave the one loaded row in the
        // list.
        a.getInterface().refreshClear(true);
        assertEquals(1, ((ListView) a.findViewById(R.id.listview)).getAdapter().getCount());
    }

    @Test
    public void usageEditedForACartMedicineIsShownOnTheConfirmListAndSentWithTheRecipe() throws Exception {
        Activity app = Robolectric.buildActivity(Activity.class).get();
        MedicineList.getMedicineList().setShoppingcard(app, Collections.singletonList(drug("g7")));
        Activity confirm = Robolectric.buildActivity(RecommendMedicineConfirmActivity.class).setup().get();
        ListView list = confirm.findViewById(R.id.refreshlistview);
        // Clicking the first row, with a view built by the adapter, opens the usage editor for a
        // result and passes the drug name as Name.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent toEditor = shadowOf(confirm).getNextStartedActivityForResult().intent;
        assertEquals("阿司匹林肠溶片", toEditor.getStringExtra("Name"));
        // the usage as chosen in the editor's dialogs
        Intent chosen = new Intent(toEditor).putExtra("patients", "成人").putExtra("periodNum", 1).putExtra("periodTime", "天")
                .putExtra("times", "3").putExtra("quantity", "2").putExtra("unitText", "片").putExtra("method", "口服");
        Activity edit = Robolectric.buildActivity(EditMedieActivity.class, chosen).setup().get();
        // Save has to finish the editor with RESULT_OK and a result intent, which is then handed
        // back to the confirm screen by hand.
        edit.findViewById(R.id.tv_save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // receiveResult delivers the editor's result to the confirm screen's onActivityResult for
        // the intent it started.
        shadowOf(confirm).receiveResult(toEditor, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        // The method chosen in the editor is added as a fourth part to the same two-space format
        // seen in the recent drugs list.
        assertEquals("成人  1天3次  每次2片  口服", ((MedicineInfo) list.getAdapter().getItem(0)).usageDes);
        confirm.findViewById(R.id.tv_confirm).performClick();
        String req = server.await("addRecipe");
        // The usage goes out under the recipe's own field names: times as periodTimes, quantity as
        // doseQuantity and method as doseMothod.
        assertTrue(req, req.contains("\"goodsId\":\"g7\"") && req.contains("\"periodTimes\":\"3\"")
                && req.contains("\"doseQuantity\":\"2\"") && req.contains("\"doseMothod\":\"口服\""));
    }

    @Test
    public void unionStoreListsItsMedicinesAndSearchesByKeyword() throws Exception {
        server.replies.put("drug/unionGoods/listUnionGoods", "{\"resultCode\":1,\"data\":{\"pageData\":[" + DRUG + "]}}");
        Activity a = Robolectric.buildActivity(UnionMedicineStoreActivity.class,
                new Intent().putExtra("unionId", "u1").putExtra("unionName", "协和")).setup().get();
        assertTrue(server.await("listUnionGoods").contains("unionId=u1"));
        // The pull-to-refresh wrapper holds the RecyclerView that owns the adapter.
        RecyclerView rv = ((PullToRefreshRecyclerView) a.findViewById(R.id.rv_union_drug)).getRefreshableView();
        assertEquals(1, rv.getAdapter().getItemCount());
        EditText search = a.findViewById(R.id.et_search);
        // Comparing the log size before and after the empty search shows whether the action sent
        // anything.
        int before = server.seen.size();
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH); // empty keyword: nothing is asked
        LocalServer.settle();
        assertEquals(before, server.seen.size());
        search.setText("阿司");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        LocalServer.settle();
        // The union list uses keyWord with a capital W, unlike keyword in the search results
        // request.
        assertTrue(server.seen.toString(), server.seen.get(server.seen.size() - 1).contains("keyWord=阿司"));
    }

    @Test
    public void choosingACategoryShowsItsSubcategoriesAndMedicines() throws Exception {
        server.replies.put("drug/goodsDept/getEnabledGoodsDept", "{\"resultCode\":1,\"data\":[{\"deptId\":\"1\",\"name\":\"心血管\","
                + "\"parentId\":\"0\",\"children\":[{\"deptId\":\"11\",\"name\":\"降压药\",\"parentId\":\"1\"}]}]}");
        server.replies.put("drug/goods/getGoodsByParam", "{\"resultCode\":1,\"data\":{\"pageData\":[" + DRUG + "]}}");
        Activity a = Robolectric.buildActivity(ChoiceMedicineActivity.class).setup().get();
        server.await("getEnabledGoodsDept");
        ListView list = ((PullToRefreshListView) a.findViewById(R.id.listview_medicine_children)).getRefreshableView();
        // Once the list has headers, ListView wraps its adapter in a HeaderViewListAdapter, so it
        // is unwrapped here to count data rows only.
        ListAdapter adapter = list.getAdapter() instanceof HeaderViewListAdapter
                ? ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter() : list.getAdapter();
        // Before any click, the list holds only the one top category.
        assertEquals(1, adapter.getCount());
        list.performItemClick(null, 1, 0); // the screen takes position 1 as the first row (after the pull header)
        assertTrue(server.await("getGoodsByParam").contains("deptId=1"));
        // After the click there are 2 rows: the subcategory first, then the drug from
        // getGoodsByParam.
        assertEquals(2, adapter.getCount());
        assertEquals("降压药", ((Pharmacological.Data) adapter.getItem(0)).name);
        assertEquals("g7", ((MedicineInfo) adapter.getItem(1)).goodId);
    }

    @Test
    public void firstPlusOnADrugOpensItsSheetWithoutSimilarDrugsWhenTheServerFails() throws Exception {
        server.replies.put("drug/goodsDept/getEnabledGoodsDept", TREE);
        server.replies.put("drug/goods/getGoodsByParam", "{\"resultCode\":1,\"data\":{\"pageData\":[" + DRUG + "]}}");
        Activity a = Robolectric.buildActivity(ChoiceMedicineActivity.class).setup().get();
        server.await("getEnabledGoodsDept");
        ListView list = ((PullToRefreshListView) a.findViewById(R.id.listview_medicine_children)).getRefreshableView();
        list.performItemClick(null, 1, 0);
        server.await("getGoodsByParam");
        list.setSelection(2); // scrolled to the drug's row
        Finger.layOutTwice(list);
        View plus = null;
        // Picks the plus button of the drug row that is shown; rows without ll_childern are
        // skipped, and if several rows match, the last one shown wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i).findViewById(R.id.ll_childern);
            if (row != null && row.isShown()) plus = row.findViewById(R.id.ib_plus);
        }
        Finger.tapRow(plus);
        server.await("getSimilarGoods"); // answered with the server's failure
        // The latest dialog is the sheet opened by the plus tap, filled with the drug's name.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals("阿司匹林肠溶片", ((TextView) sheet.findViewById(R.id.tv_name)).getText().toString());
        // With the similar-goods request failing, the sheet keeps the similar-drugs title hidden.
        assertEquals(View.GONE, sheet.findViewById(R.id.tv_similar_drug_title).getVisibility());
    }

    @Test
    public void aPullUpThatFailedAsksForTheSamePageOnTheNextPullUp() throws Exception {
        server.replies.put("drug/goodsDept/getEnabledGoodsDept", TREE);
        // The first page holds 20 drugs g0 to g19.
        server.replies.put("drug/goods/getGoodsByParam", page(20));
        ChoiceMedicineActivity a = Robolectric.buildActivity(ChoiceMedicineActivity.class).setup().get();
        server.await("getEnabledGoodsDept");
        PullToRefreshListView pull = a.findViewById(R.id.listview_medicine_children);
        pull.getRefreshableView().performItemClick(null, 1, 0);
        server.await("getGoodsByParam");
        server.replies.remove("drug/goods/getGoodsByParam"); // the next page fails
        server.seen.clear();
        // The pull-up handler is called directly instead of by gesture; the failing request asks
        // for pageIndex 1.
        a.onPullUpToRefresh(pull);
        assertTrue(server.await("getGoodsByParam").contains("pageIndex=1"));
        server.replies.put("drug/goods/getGoodsByParam", "{\"resultCode\":1,\"data\":{\"pageData\":[" + DRUG + "]}}");
        server.seen.clear();
        // The retry asks for pageIndex 1 again, not 2, so the failed page was not counted as
        // loaded.
        a.onPullUpToRefresh(pull);
        String req = server.await("getGoodsByParam");
        assertTrue(req, req.contains("pageIndex=1"));
        // 1 subcategory row + 20 drugs from page 0 + 1 drug from the retried page gives 22 rows.
        assertEquals("the subcategory, the first page and the one asked again", 1 + 20 + 1,
                ((HeaderViewListAdapter) pull.getRefreshableView().getAdapter()).getWrappedAdapter().getCount());
    }

    @Test
    public void searchAfterPagingDownShowsTheFirstPageOfResultsAlone() throws Exception {
        // Each list request gets the same 15 drugs until the reply is replaced.
        server.replies.put("drug/unionGoods/listUnionGoods", page(15));
        UnionMedicineStoreActivity a = Robolectric.buildActivity(UnionMedicineStoreActivity.class,
                new Intent().putExtra("unionId", "u1").putExtra("unionName", "协和")).setup().get();
        server.await("listUnionGoods");
        LocalServer.settle();
        PullToRefreshRecyclerView pull = a.findViewById(R.id.rv_union_drug);
        server.seen.clear();
        a.onPullUpToRefresh(pull);
        assertTrue(server.await("listUnionGoods").contains("pageIndex=1"));
        RecyclerView rv = pull.getRefreshableView();
        // 15 drugs from page 0 plus 15 more from the same canned reply for page 1 make 30 items.
        assertEquals(30, rv.getAdapter().getItemCount());
        server.replies.put("drug/unionGoods/listUnionGoods", "{\"resultCode\":1,\"data\":{\"pageData\":[" + DRUG + "]}}");
        server.seen.clear();
        EditText search = a.findViewById(R.id.et_search);
        search.setText("阿司");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        String req = server.await("listUnionGoods");
        // A new search starts again from pageIndex 0, and its single result replaces the 30 paged
        // items instead of being appended to them.
        assertTrue(req, req.contains("keyWord=阿司") && req.contains("pageIndex=0"));
        assertEquals("the results alone", 1, rv.getAdapter().getItemCount());
    }
}
