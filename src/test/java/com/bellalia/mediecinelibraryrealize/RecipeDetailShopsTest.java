/*
 * Drives the recipe detail screen under Robolectric against a local server, with a faked device
 * location. Each test grants both location permissions, plants a last known network position and
 * queues canned JSON replies for the recipe and the pharmacy list. It then builds the activity
 * from an intent carrying recipe_id and waits for the pharmacy request so it can check that
 * request's query. The first test follows a tap on a listed pharmacy to the order screen's intent.
 * The second swaps in a new pharmacy reply, drags the scroll view upward with synthetic touch
 * events, and checks that a second page is requested and added below the first.
 */
package com.bellalia.mediecinelibraryrealize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.bellalia.common.Finger;
import com.bellalia.mediecinelibraryrealize.activity.MedicineRemindActivity;
import com.bellalia.mediecinelibraryrealize.activity.MediecDetialActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The prescription detail locates the user and lists the pharmacies nearby for the recipe. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1080dp-h1920dp") // the window that Finger lays out
public class RecipeDetailShopsTest {
    /**
     * Created in setUp and stopped in tearDown, so each test starts with its own canned replies
     * and request log.
     */
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Location is allowed, and the network gives the position 39.91, 116.41. */
    private void givePosition() {
        // Both location permissions are granted on the application shadow, so the screen's lookup
        // of the device position is not refused.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(39.91);
        here.setLongitude(116.41);
        here.setTime(System.currentTimeMillis());
        // Only the network provider gets a last known location, and the expected request carries
        // 39.91 and 116.41, so the screen has to use this fix.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
    }

    @Test
    public void thePositionBringsThePharmaciesAndATapOnOneOpensItsOrderScreen() throws Exception {
        givePosition();
        // Canned recipe reply with resultCode 1 and one detail line for goods g1, enough for the
        // screen to go on to ask for pharmacies.
        server.replies.put("drug/recipe/getRecipeById", "{\"resultCode\":1,\"data\":{\"id\":\"rec1\",\"type\":1,"
                + "\"recipeDetailList\":[{\"id\":\"d1\",\"goodsId\":\"g1\",\"goodsTitle\":\"阿司匹林\",\"goodsSpecification\":\"100mg\",\"goodsNumber\":1}]}}");
        // Two pharmacies whose total of 2 equals the entries returned; the longitude key is
        // spelled longtitude in these replies.
        server.replies.put("drug/drugStore/getDrugStoreInfo", "{\"resultCode\":1,\"data\":{\"total\":2,\"pageData\":["
                + "{\"id\":\"s1\",\"companyName\":\"一号药房\",\"latitude\":39.9,\"longtitude\":116.4},"
                + "{\"id\":\"s2\",\"companyName\":\"二号药房\",\"latitude\":39.92,\"longtitude\":116.42}]}}");

        // setup() runs the lifecycle through resume, so the screen starts its recipe and pharmacy
        // requests while it is being built here.
        Activity a = Robolectric.buildActivity(MediecDetialActivity.class,
                new Intent().putExtra("recipe_id", "rec1")).setup().get();
        // Waits for the pharmacy request and returns its recorded text; passing req as the
        // assertion message prints the whole request if the recipe id or a coordinate is missing.
        String req = server.await("getDrugStoreInfo");
        assertTrue(req, req.contains("recipeId=rec1") && req.contains("latitude=39.91") && req.contains("longitude=116.41"));
        assertNotNull(Finger.text(a.getWindow().getDecorView(), "一号药房"));

        // Tapping the second pharmacy's row must start the order screen with mode 1, that store's
        // id s2 and the recipe id the screen was launched with.
        Finger.tapRow(Finger.text(a.getWindow().getDecorView(), "二号药房"));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MedicineRemindActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("mode", 0));
        assertEquals("s2", next.getStringExtra("drugStoreId"));
        assertEquals("rec1", next.getStringExtra("recipeId"));
    }

    @Test
    public void aPullUpBringsTheNextPageOfPharmacies() throws Exception {
        givePosition();
        server.replies.put("drug/recipe/getRecipeById", "{\"resultCode\":1,\"data\":{\"id\":\"rec1\",\"type\":1,"
                + "\"recipeDetailList\":[{\"id\":\"d1\",\"goodsId\":\"g1\",\"goodsTitle\":\"阿司匹林\",\"goodsNumber\":1}]}}");
        // total 22 against the two entries returned leaves further pages for the pull-up to ask
        // for.
        server.replies.put("drug/drugStore/getDrugStoreInfo", "{\"resultCode\":1,\"data\":{\"total\":22,\"pageData\":["
                + "{\"id\":\"s1\",\"companyName\":\"一号药房\",\"latitude\":39.9,\"longtitude\":116.4},"
                + "{\"id\":\"s2\",\"companyName\":\"二号药房\",\"latitude\":39.92,\"longtitude\":116.42}]}}");
        Activity a = Robolectric.buildActivity(MediecDetialActivity.class,
                new Intent().putExtra("recipe_id", "rec1")).setup().get();
        server.await("getDrugStoreInfo");

        // The reply is replaced before the gesture so the next page holds only s21; seen is
        // cleared so the later await and pageIndex check only look at requests made by the
        // pull-up.
        server.replies.put("drug/drugStore/getDrugStoreInfo", "{\"resultCode\":1,\"data\":{\"total\":22,\"pageData\":["
                + "{\"id\":\"s21\",\"companyName\":\"二十一号药房\",\"latitude\":39.95,\"longtitude\":116.45}]}}");
        server.seen.clear();
        View pull = a.findViewById(R.id.refreshScrollView);
        // The scroll view needs a real size before coordinates derived from its width and height
        // can land inside it.
        Finger.layOutTwice(pull);
        // The drag starts in the horizontal middle at 80 percent of the height, leaving room to
        // move upward.
        float x = pull.getWidth() / 2f, y = pull.getHeight() * 0.8f;
        long now = SystemClock.uptimeMillis();
        pull.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Eight moves, 20 ms apart and each 60 px higher, carry the finger 480 px up over 160 ms;
        // the up event at now + 200 ends at the same y - 480.
        for (int i = 1; i <= 8; i++) {
            pull.dispatchTouchEvent(MotionEvent.obtain(now, now + 20 * i, MotionEvent.ACTION_MOVE, x, y - i * 60, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, x, y - 480, 0));
        // Advances the main looper by one second so callbacks posted with a delay during the
        // gesture get to run before the request is awaited.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        String req = server.await("getDrugStoreInfo");
        // The first load was page 0, so pageIndex=1 is the page after it.
        assertTrue(req, req.contains("pageIndex=1"));
        View root = a.getWindow().getDecorView();
        // The first page's store must still be shown next to the new one, so the second page is
        // appended rather than replacing the list.
        assertNotNull(Finger.text(root, "一号药房"));
        assertNotNull(Finger.text(root, "二十一号药房"));
    }
}
