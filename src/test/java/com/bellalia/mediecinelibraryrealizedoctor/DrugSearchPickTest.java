/*
 * Checks that a drug chosen in the search results ends up in the shared cart held by MedicineList
 * and is counted on the screen that began the search, both from the prepared-list screen and from
 * the category screen. Each test sets the cart to null, taps the picker's search entry and stops
 * the picker. pickTwice then builds the search screen and the results screen from the intents each
 * one started, waits for the canned search reply, and taps the first result's select area twice.
 * After both search screens are destroyed, the picker is restarted and resumed, and its count
 * label must show one drug.
 */
package com.bellalia.mediecinelibraryrealizedoctor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.bellalia.common.Finger;
import com.bellalia.mediecinelibraryrealize.LocalServer;
import com.bellalia.mediecinelibraryrealizedoctor.activity.ChoiceMedicineActivity;
import com.bellalia.mediecinelibraryrealizedoctor.activity.PreparedMedieActivity;
import com.bellalia.mediecinelibraryrealizedoctor.activity.SearchActivity;
import com.bellalia.mediecinelibraryrealizedoctor.activity.SearchDrugResultActivity;
import com.bellalia.mediecinelibraryrealizedoctor.entity.MedicineList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A drug picked in the search results lands in the cart of the picking screen that opened the search. */
@RunWith(RobolectricTestRunner.class)
public class DrugSearchPickTest {
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        // Both tests search, so the search reply is queued once here: a single drug g7 in group
        // p1, with resultCode sent as the string "1".
        server.replies.put("drug/goods/searchGoodsList", "{\"resultCode\":\"1\",\"data\":{\"pageData\":["
                + "{\"id\":\"g7\",\"groupId\":\"p1\",\"title\":\"阿司匹林肠溶片\",\"specification\":\"100mg\"}]}}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Searches from the search screen the picker opened and taps the first result's select area twice. */
    private void pickTwice(Activity picker) throws Exception {
        // Built from the picker's last started intent, so the picker must have tapped its search
        // entry before this is called.
        ActivityController<SearchActivity> search = Robolectric.buildActivity(SearchActivity.class,
                shadowOf(picker).getNextStartedActivity()).setup();
        EditText word = search.get().findViewById(R.id.search_edit);
        word.setText("阿司");
        // The keyboard search action submits the typed word; the intent it starts is used to build
        // the results screen next.
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ActivityController<SearchDrugResultActivity> results = Robolectric.buildActivity(SearchDrugResultActivity.class,
                shadowOf(search.get()).getNextStartedActivity()).setup();
        // Waits for the list request so the adapter holds the drug before the rows are laid out
        // and tapped.
        server.await("searchGoodsList");
        RecyclerView rv = results.get().findViewById(R.id.rv_drug);
        Finger.layOutTwice(rv);
        // The same select area is tapped twice, and the callers expect g7 in the cart once with
        // num 1, so a repeated pick must not add a second entry.
        Finger.tapRow(rv.getChildAt(0).findViewById(R.id.ll_select));
        Finger.tapRow(rv.getChildAt(0).findViewById(R.id.ll_select));
        // Both search screens are torn down before the picker comes back, in the order the user
        // would leave them.
        results.pause().stop().destroy();
        search.pause().stop().destroy();
    }

    @Test
    public void drugPickedTwiceInTheSearchFromThePreparedScreenIsInItsCartOnce() throws Exception {
        ActivityController<PreparedMedieActivity> prepared = Robolectric.buildActivity(PreparedMedieActivity.class).setup();
        // The cart is set to null first so the count checked later comes only from this test's
        // picks.
        MedicineList.getMedicineList().setShoppingcard(prepared.get(), null);
        Finger.tap(prepared.get().findViewById(R.id.prepare_search));
        // The picker is paused and stopped as it would be behind the search screens;
        // restart().start().resume() later brings it back so it can show the count from the cart.
        prepared.pause().stop();
        pickTwice(prepared.get());
        prepared.restart().start().resume();
        assertEquals("已选1种药品", ((TextView) prepared.get().findViewById(R.id.tv_choice_num)).getText().toString());
        assertEquals("g7", MedicineList.getMedicineList().getShopingcard(prepared.get()).get(0).goodId);
        // A count of 1 after two taps confirms that the second pick did not increase the quantity.
        assertEquals(1, MedicineList.getMedicineList().getShopingcard(prepared.get()).get(0).num);
        prepared.pause().stop().destroy();
    }

    @Test
    public void drugPickedInTheSearchFromTheCategoryScreenIsCountedThere() throws Exception {
        ActivityController<ChoiceMedicineActivity> choice = Robolectric.buildActivity(ChoiceMedicineActivity.class).setup();
        // The category screen requests its department tree when it is created; no reply is queued
        // for it here, and the test waits for that request before going on.
        server.await("getEnabledGoodsDept");
        MedicineList.getMedicineList().setShoppingcard(choice.get(), null);
        Finger.tap(choice.get().findViewById(R.id.et_search));
        choice.pause().stop();
        pickTwice(choice.get());
        // After the picker comes back, the category screen's label must show the count of the drug
        // picked in the search.
        choice.restart().start().resume();
        assertEquals("已选1种药品", ((TextView) choice.get().findViewById(R.id.tv_choice_num)).getText().toString());
        choice.pause().stop().destroy();
    }
}
