/*
 * Robolectric tests drive the patient-side drug screens and the picture picker against a
 * LocalServer. Each test first puts canned JSON replies into the server's replies map, keyed by
 * request path. It then builds an activity, waits for the request and checks the views, the result
 * or started intents, the scheduled alarms and the reminder store. setUp clears the DrugRemindDao
 * singleton before each test, and tearDown stops the server. The Images provider answers
 * MediaStore image queries with file paths that the gallery test chooses.
 */
package com.bellalia.mediecinelibraryrealize;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.bellalia.common.Finger;
import com.bellalia.gallery.CustomGalleryActivity;
import com.bellalia.medicine.common.utils.DrugRemind;
import com.bellalia.mediecinelibraryrealize.activity.AddNewAddressActivity;
import com.bellalia.mediecinelibraryrealize.activity.ChoiceAddressActivity;
import com.bellalia.mediecinelibraryrealize.activity.ConfirmOrderActivity;
import com.bellalia.mediecinelibraryrealize.activity.DrugCodeScanResultActivity;
import com.bellalia.mediecinelibraryrealize.activity.MedicineRemindActivity;
import com.bellalia.mediecinelibraryrealize.activity.MediecDetialActivity;
import com.bellalia.mediecinelibraryrealize.activity.MediecOrderDetailActivity;
import com.bellalia.mediecinelibraryrealize.activity.OrderSuccActivity;
import com.bellalia.mediecinelibraryrealize.activity.PatientPointDetailActivity;
import com.bellalia.mediecinelibraryrealize.activity.SearchAddressForMapActivity;
import com.bellalia.mediecinelibraryrealize.activity.SearchShopActivity;
import com.bellalia.mediecinelibraryrealize.activity.SetAlertActivity;
import com.bellalia.mediecinelibraryrealize.entity.AddressInfo;
import com.bellalia.mediecinelibraryrealize.entity.AlarmInfo;
import com.bellalia.mediecinelibraryrealize.entity.DrugRemindDao;
import com.bellalia.mediecinelibraryrealize.entity.LocationModel;
import com.bellalia.mediecinelibraryrealize.utils.SearchAddressHelper;
import com.bellalia.mediecinelibraryrealizedoctor.activity.DrugDetailActivity;
import com.bellalia.router.dcrouter.proxy.RoutePaths;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/** The patient side of the drug library and the picture picker, against a local server. */
@RunWith(RobolectricTestRunner.class)
public class MedicinePatientTest {
    /**
     * A new server for each test, created in setUp and stopped in tearDown; tests read what was
     * sent through await and through the seen list.
     */
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        // the reminder store is kept for the process; each test has a new application
        java.lang.reflect.Field dao = DrugRemindDao.class.getDeclaredField("sInstance");
        dao.setAccessible(true);
        // The null target is how reflection sets a static field; clearing it here, before any
        // activity of the test is built, keeps reminders stored by an earlier test out of this
        // one.
        dao.set(null, null);
    }

    @After
    public void tearDown() {
        // Runs after every test, passing or failing, since it is an @After method.
        server.stop();
    }

    @Test
    public void scanResultShowsPointsOrTheRefusal() throws Exception {
        // A reply with resultCode 1 grants the points; getPoints is the string "5".
        server.replies.put("drug/points/scanDrugCode", "{\"resultCode\":1,\"data\":{\"getPoints\":\"5\"}}");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // openUI only records a start on the caller's shadow, so the intent is taken from there to
        // build the result screen with the extras openUI put.
        DrugCodeScanResultActivity.openUI(caller, "u1", "6901234");
        Activity a = Robolectric.buildActivity(DrugCodeScanResultActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // The scanned code must travel as the drugCode form field of the request.
        assertTrue(server.await("scanDrugCode").contains("drugCode=6901234"));
        // On success the points value 5 is placed inside the result sentence, and the next-scan
        // link is shown.
        assertEquals("扫码成功，获得+5积分", ((TextView) a.findViewById(R.id.result_tv)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.next_scan_tv).getVisibility());

        // Replacing the reply only changes what later requests get; this time the screen is built
        // directly with a drugCode extra.
        server.replies.put("drug/points/scanDrugCode", "{\"resultCode\":0,\"resultMsg\":\"该药品码已扫过\"}");
        Activity refused = Robolectric.buildActivity(DrugCodeScanResultActivity.class,
                new Intent().putExtra("drugCode", "6901234")).setup().get();
        // No await is done for this request, so settle is called before the views are read.
        LocalServer.settle();
        // With resultCode 0 the resultMsg is shown as it came, and the next-scan link is gone.
        assertEquals("该药品码已扫过", ((TextView) refused.findViewById(R.id.result_tv)).getText().toString());
        assertEquals(View.GONE, refused.findViewById(R.id.next_scan_tv).getVisibility());
    }

    @Test
    public void chosenAddressGoesBackAndANewOneIsCheckedThenSent() throws Exception {
        server.replies.put("drug/address/getAddressList", "{\"resultCode\":1,\"data\":[{\"id\":\"a1\",\"name\":\"张三\","
                + "\"contactPhone\":\"13800138000\",\"address\":\"文三路1号\",\"type\":2}]}");
        Activity choose = Robolectric.buildActivity(ChoiceAddressActivity.class).setup().get();
        server.await("getAddressList");
        // PullToRefreshListView wraps the real ListView, and item positions count header views, so
        // the first address row sits at getHeaderViewsCount().
        ListView list = ((PullToRefreshListView) choose.findViewById(R.id.listview)).getRefreshableView();
        int first = list.getHeaderViewsCount();
        // Tapping that row must finish the chooser with RESULT_OK and the tapped AddressInfo, id
        // a1, in the addressInfo extra.
        list.performItemClick(null, first, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        assertEquals("a1", ((AddressInfo) shadowOf(choose).getResultIntent().getSerializableExtra("addressInfo")).getId());

        server.replies.put("drug/address/addAddress", "{\"resultCode\":1}");
        // The form fields are filled directly; 12345 is too short for a mobile number, so this
        // first click must send nothing.
        Activity add = Robolectric.buildActivity(AddNewAddressActivity.class, new Intent().putExtra("flag", 2)).setup().get();
        ((EditText) add.findViewById(R.id.name_et)).setText("李四");
        ((EditText) add.findViewById(R.id.phone_et)).setText("12345");
        ((TextView) add.findViewById(R.id.address_txt)).setText("浙江省杭州市西湖区");
        ((EditText) add.findViewById(R.id.detail_address_et)).setText("文一路2号");
        add.findViewById(R.id.add_address_btn).performClick();
        LocalServer.settle();
        // seen holds every request made so far, and the absence of addAddress there shows the
        // click stopped before sending.
        assertTrue("a wrong phone number is not sent", server.seen.toString().indexOf("addAddress") < 0);
        ((EditText) add.findViewById(R.id.phone_et)).setText("13900139000");
        add.findViewById(R.id.add_address_btn).performClick();
        String req = server.await("addAddress");
        // The request must carry the typed name, the corrected phone and the detail address from
        // detail_address_et.
        assertTrue(req, req.contains("name=李四") && req.contains("contactPhone=13900139000") && req.contains("address=文一路2号"));
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
    }

    @Test
    public void backWithoutADefaultAddressLeavesTheChoice() throws Exception {
        // The only address here has type 1, where the previous test used type 2.
        server.replies.put("drug/address/getAddressList", "{\"resultCode\":1,\"data\":[{\"id\":\"a1\",\"name\":\"张三\","
                + "\"contactPhone\":\"13800138000\",\"address\":\"文三路1号\",\"type\":1}]}");
        Activity choose = Robolectric.buildActivity(ChoiceAddressActivity.class).setup().get();
        server.await("getAddressList");
        // Going back through the title bar's left button.
        Finger.tap(choose.findViewById(R.id.btn_left));
        assertTrue(choose.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        // Back still returns RESULT_OK, but the result intent carries no addressInfo extra.
        assertNull(shadowOf(choose).getResultIntent().getSerializableExtra("addressInfo"));
    }

    @Test
    public void confirmWhenTheShopFailedToLoadSendsNoOrder() throws Exception {
        // No reply is put for getRecommendDrugStore, so the server gives its default failure
        // answer.
        Activity a = Robolectric.buildActivity(ConfirmOrderActivity.class, new Intent()
                .putExtra(ConfirmOrderActivity.VALUE_DRUG_SHOP_ID, "s1").putExtra(ConfirmOrderActivity.VALUE_RECIPE_ID, "r1")).setup().get();
        server.await("getRecommendDrugStore"); // answered 服务繁忙
        // Both the confirm button and the pickup-type row are tapped while the shop is missing;
        // neither may finish the screen or send commitOrder.
        Finger.tap(a.findViewById(R.id.confirm_btn));
        Finger.tap(a.findViewById(R.id.get_drug_type_layout));
        LocalServer.settle();
        assertFalse(a.isFinishing());
        assertTrue(server.seen.toString(), server.seen.toString().indexOf("commitOrder") < 0);
    }

    @Test
    public void confirmedOrderIsCommittedAndTheSuccessScreenGetsTheShop() throws Exception {
        // The shop carries two goods, and their recipeDetailId values d1 and d2 must reach
        // commitOrder joined as d1,d2.
        server.replies.put("drug/drugStore/getRecommendDrugStore", "{\"resultCode\":1,\"data\":{\"id\":\"s1\",\"name\":\"大药房\","
                + "\"contactPhone\":\"0571-1234\",\"address\":\"文三路9号\",\"deliveryType\":1,"
                + "\"goodsList\":[{\"goodsId\":\"g1\",\"recipeDetailId\":\"d1\",\"goodsNumber\":1,\"title\":\"阿司匹林\"},"
                + "{\"goodsId\":\"g2\",\"recipeDetailId\":\"d2\",\"goodsNumber\":2,\"title\":\"布洛芬\"}]}}");
        server.replies.put("drug/salesOrder/commitOrder", "{\"resultCode\":1}");
        Activity a = Robolectric.buildActivity(ConfirmOrderActivity.class, new Intent()
                .putExtra(ConfirmOrderActivity.VALUE_DRUG_SHOP_ID, "s1").putExtra(ConfirmOrderActivity.VALUE_RECIPE_ID, "r1")).setup().get();
        server.await("getRecommendDrugStore");
        a.findViewById(R.id.confirm_btn).performClick();
        String req = server.await("commitOrder");
        // recipeId and drugStoreId must match the launch extras r1 and s1.
        assertTrue(req, req.contains("recipeId=r1") && req.contains("drugStoreId=s1") && req.contains("d1,d2"));
        // After the commit, the next started screen is OrderSuccActivity, and its intent carries
        // the shop so that the phone 0571-1234 is shown there.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderSuccActivity.class.getName(), next.getComponent().getClassName());
        Activity succ = Robolectric.buildActivity(OrderSuccActivity.class, next).setup().get();
        assertTrue(((TextView) succ.findViewById(R.id.phone_txt)).getText().toString().contains("0571-1234"));
    }

    @Test
    public void savedReminderSetsOneDailyAlarmPerTimeAndAnEditReplacesThem() throws Exception {
        // The save reply gives the id rem1, which the stored reminder must keep.
        server.replies.put("drug/reminder/saveReminder", "{\"resultCode\":1,\"id\":\"rem1\"}");
        // periodTimes 2 with no times given leads to the two times 08:00 and 20:00 seen in the
        // request below.
        Activity a = Robolectric.buildActivity(SetAlertActivity.class, new Intent().putExtra("Patientid", "p1")
                .putExtra("goodsId", "g1").putExtra("name", "阿司匹林").putExtra("periodTimes", 2)).setup().get();
        a.findViewById(R.id.alert_save_btn).performClick(); // no days: nothing saved
        LocalServer.settle();
        // seen being empty means no request of any kind was sent.
        assertTrue(server.seen.isEmpty());
        ((EditText) a.findViewById(R.id.alert_days_et)).setText("7");
        a.findViewById(R.id.alert_save_btn).performClick();
        assertTrue(server.await("saveReminder").contains("times=08:00,20:00"));
        AlarmManager alarms = (AlarmManager) a.getSystemService(Context.ALARM_SERVICE);
        // One alarm is scheduled per time of day: two times give two alarms.
        assertEquals(2, shadowOf(alarms).getScheduledAlarms().size());
        // The store holds one reminder for patient p1, and its second alarm, 20:00, has hour 20.
        List<DrugRemind> stored = DrugRemindDao.getInstance(a).queryByPatientId("p1");
        assertEquals(1, stored.size());
        assertEquals("rem1", stored.get(0).id);
        assertEquals(20, stored.get(0).alarms.get(1).hour);

        // editing it from the medicine detail (mode 2): one time a day at 09:30
        AlarmInfo old = new AlarmInfo();
        // The edit starts from reminder rem1 with 7 days and the single time 09:30.
        old.id = "rem1";
        old.days = 7;
        old.times = Arrays.asList("09:30");
        Bundle bundle = new Bundle();
        // The AlarmInfo goes into a Bundle under doseReminder, and that Bundle goes into an extra
        // of the same name.
        bundle.putSerializable("doseReminder", old);
        Activity edit = Robolectric.buildActivity(SetAlertActivity.class, new Intent().putExtra("Patientid", "p1")
                .putExtra("goodsId", "g1").putExtra("mode", 2).putExtra("doseReminder", bundle)).setup().get();
        edit.findViewById(R.id.alert_save_btn).performClick();
        LocalServer.settle();
        // Two requests in all, the first save and this edit, and the edit names id=rem1.
        assertEquals(2, server.seen.size());
        assertTrue(server.seen.get(1).contains("id=rem1"));
        assertEquals("the old alarms are taken off", 1, shadowOf(alarms).getScheduledAlarms().size());
        stored = DrugRemindDao.getInstance(a).queryByPatientId("p1");
        // Still one stored reminder: the edit replaced rem1, so its only alarm is now 9:30.
        assertEquals(1, stored.size());
        assertEquals(9, stored.get(0).alarms.get(0).hour);
        assertEquals(30, stored.get(0).alarms.get(0).minute);
    }

    /** The device's images, as MediaStore answers for them. */
    public static class Images extends ContentProvider {
        static String[] paths = {};

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Every query gives one DATA column with one row per path, whatever the projection,
            // selection or sort order.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            for (String p : paths) c.addRow(new Object[]{p});
            return c;
        }

        /**
         * Writes do nothing: insert gives null, and delete and update report 0 rows.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Creates an empty file with that name in the app's cache directory and returns its absolute
     * path, so the gallery finds a real file.
     */
    private static String image(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // createNewFile returns false when the file is already there, and exists() accepts that
        // case.
        assertTrue(f.createNewFile() || f.exists());
        return f.getAbsolutePath();
    }

    @Test
    public void galleryOpenedByItsRouteReturnsThePickedPathsUpToTheMax() throws Exception {
        // Index 2 points to a file that is never created; indexes 0, 1 and 3 are real files.
        Images.paths = new String[]{image("a.jpg"), image("b.jpg"), new File("/gone/c.jpg").getPath(), image("d.jpg")};
        // Registered under MediaStore.AUTHORITY so that the gallery's MediaStore query reaches
        // Images.
        Robolectric.setupContentProvider(Images.class, MediaStore.AUTHORITY);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // as the web bridge opens it
        RoutePaths.CustomGalleryActivity.create().setMaxNum(2).setIsMulti(true).startForResult(caller, 100);
        Intent open = shadowOf(caller).getNextStartedActivityForResult().intent;
        assertEquals(CustomGalleryActivity.class.getName(), open.getComponent().getClassName());

        Activity gallery = Robolectric.buildActivity(CustomGalleryActivity.class, open).setup().get();
        GridView grid = gallery.findViewById(R.id.gallery_grid);
        // The grid therefore shows a, b and d, so grid position 2 is d, 0 is a and 1 is b.
        assertEquals("a missing file is left out", 3, grid.getAdapter().getCount());
        // d is picked first, then a; the third pick, b, goes over the maximum of 2.
        grid.performItemClick(null, 2, 2);
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 1, 1); // a third is refused
        gallery.findViewById(R.id.gallery_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        // allPath keeps the order of picking: paths[3] (d) first, then paths[0] (a).
        assertArrayEquals(new String[]{Images.paths[3], Images.paths[0]},
                shadowOf(gallery).getResultIntent().getStringArrayExtra("allPath"));

        // Opened with no extras, the gallery returns one tapped path without any confirm click.
        Activity single = Robolectric.buildActivity(CustomGalleryActivity.class).setup().get();
        ((GridView) single.findViewById(R.id.gallery_grid)).performItemClick(null, 1, 1);
        assertArrayEquals(new String[]{Images.paths[1]}, shadowOf(single).getResultIntent().getStringArrayExtra("allPath"));
    }

    @Test
    public void searchedShopOpensItsMedicineScreenAndIsRemembered() throws Exception {
        server.replies.put("drug/drugStore/getDrugStoreList", "{\"resultCode\":1,\"data\":{\"pageIndex\":0,\"pageData\":"
                + "[{\"id\":\"s1\",\"name\":\"大药房\",\"latitude\":30.2,\"longtitude\":120.1}]}}");
        Activity a = Robolectric.buildActivity(SearchShopActivity.class).setup().get();
        EditText search = a.findViewById(R.id.search_edit);
        search.setText("大药房");
        // IME_ACTION_SEARCH submits the typed keyword the way the keyboard's search key does.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(server.await("getDrugStoreList").contains("keyword=大药房"));
        ListView list = a.findViewById(R.id.listview);
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        // Tapping the single result starts MedicineRemindActivity with the shop id and its
        // latitude 30.2 as string extras.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MedicineRemindActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("s1", next.getStringExtra("drugStoreId"));
        assertEquals("30.2", next.getStringExtra("mShopLatitude"));
        // A new helper instance still returns the tapped shop as the first history entry, so the
        // history lasts beyond the screen.
        assertEquals("s1", new SearchAddressHelper().getSearchShopHistory().get(0).id);
    }

    @Test
    public void mapSearchShowsHistoryReturnsThePickedPlaceAndSaysWhenNothingIsFound() throws Exception {
        // The place is saved before the screen opens so that the history layout is shown at once.
        new SearchAddressHelper().saveData(new LocationModel("杭州", "西湖", "龙井路1号", "u1", "30.25", "120.14"));
        Activity a = Robolectric.buildActivity(SearchAddressForMapActivity.class, new Intent().putExtra("city", "杭州")).setup().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.history_layout).getVisibility());
        ListView list = a.findViewById(R.id.listview);
        // Row 0 is the saved place, and its name 西湖 and latitude 30.25 come back in the result
        // intent.
        list.performItemClick(null, 0, 0);
        Intent picked = shadowOf(a).getResultIntent();
        assertEquals("西湖", picked.getStringExtra("name"));
        assertEquals("30.25", picked.getStringExtra("latitude"));

        Activity b = Robolectric.buildActivity(SearchAddressForMapActivity.class, new Intent().putExtra("city", "杭州")).setup().get();
        EditText search = b.findViewById(R.id.search_edit);
        search.setText("没有这个地方");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        LocalServer.settle(); // the Baidu stand-in answers on the main thread
        // A place name with no matches must show the empty layout.
        assertEquals(View.VISIBLE, b.findViewById(R.id.ll_empty).getVisibility());
    }

    @Test
    public void pointsDetailListsTheEntriesOfTheChosenPoints() throws Exception {
        // The reply has total 2 and two entries, of types 1 and 2.
        server.replies.put("drug/points/getPointsDetail", "{\"resultCode\":1,\"data\":{\"total\":2,\"pageData\":["
                + "{\"id\":\"1\",\"type\":1,\"pointsNum\":5,\"remark\":\"扫码\"},{\"id\":\"2\",\"type\":2,\"pointsNum\":3,\"remark\":\"兑换\"}]}}");
        Activity a = Robolectric.buildActivity(PatientPointDetailActivity.class,
                new Intent().putExtra("id", "up1").putExtra("title", "阿司匹林积分")).setup().get();
        // The id extra up1 is sent as userPointsId.
        assertTrue(server.await("getPointsDetail").contains("userPointsId=up1"));
        ListView list = ((PullToRefreshListView) a.findViewById(R.id.list_view)).getRefreshableView();
        // Header and footer rows of the pull-to-refresh list are taken off the adapter count,
        // which leaves the 2 entries.
        assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
    }

    @Test
    public void drugDetailListsTheRecipeAndPutsItsRemindersOnTheDevice() throws Exception {
        // The one detail has isSetDoseReminder 1 and a doseReminder with the times 07:30 and
        // 19:30.
        server.replies.put("drug/recipe/getRecipeById", "{\"resultCode\":1,\"data\":{\"id\":\"r1\",\"patientId\":\"p1\",\"type\":1,"
                + "\"recipeDetailList\":[{\"id\":\"d1\",\"goodsId\":\"g1\",\"goodsTitle\":\"阿司匹林\",\"goodsNumber\":1,\"isSetDoseReminder\":1,"
                + "\"doseReminder\":{\"id\":\"rem9\",\"patientId\":\"p1\",\"goodsId\":\"g1\",\"days\":0,\"times\":[\"07:30\",\"19:30\"]}}]}}");
        Activity a = Robolectric.buildActivity(MediecDetialActivity.class,
                new Intent().putExtra("recipe_id", "r1").putExtra("Patientid", "p1").putExtra("name", "张三")).setup().get();
        assertTrue(server.await("getRecipeById").contains("id=r1"));
        assertEquals(1, ((ListView) a.findViewById(R.id.lvMediec)).getAdapter().getCount());
        AlarmManager alarms = (AlarmManager) a.getSystemService(Context.ALARM_SERVICE);
        // The alarms may appear later than the request, so this polls up to 200 times at 10 ms,
        // about 2 seconds, until both are scheduled.
        for (int i = 0; i < 200 && shadowOf(alarms).getScheduledAlarms().size() < 2; i++) Thread.sleep(10);
        assertEquals(2, shadowOf(alarms).getScheduledAlarms().size());
        List<DrugRemind> stored = DrugRemindDao.getInstance(a).queryByPatientId("p1");
        assertEquals("rem9", stored.get(0).id);
        // The stored reminder keeps the server id rem9, and its first alarm, 07:30, has hour 7.
        assertEquals(7, stored.get(0).alarms.get(0).hour);
    }

    @Test
    public void recipeShowsItsDoctorWhoseRowOpensTheDoctorsPage() throws Exception {
        server.replies.put("drug/recipe/getRecipeById", "{\"resultCode\":1,\"data\":{\"id\":\"r1\",\"patientId\":\"p1\",\"type\":1,"
                + "\"doctorId\":\"doc1\",\"doctorName\":\"王医生\",\"doctorHospital\":\"一院\",\"doctorDepartments\":\"心内科\","
                + "\"recipeDetailList\":[{\"id\":\"d1\",\"goodsId\":\"g1\",\"goodsTitle\":\"阿司匹林\",\"goodsNumber\":1}]}}");
        Activity a = Robolectric.buildActivity(MediecDetialActivity.class,
                new Intent().putExtra("recipe_id", "r1").putExtra("Patientid", "p1").putExtra("name", "张三")).setup().get();
        server.await("getRecipeById");
        View root = a.getWindow().getDecorView();
        // Finger.text looks for a view by its text: the drug count 1 in the list title, and the
        // hospital and department joined with " | ".
        assertNotNull(Finger.text(root, "药品清单（1）"));
        assertNotNull(Finger.text(root, "一院 | 心内科"));
        TextView doctor = Finger.text(root, "王医生");
        assertNotNull(doctor);
        Finger.tap(doctor);
        Intent next = shadowOf(a).getNextStartedActivity();
        // The doctor row passes doctorId doc1 as the friendId extra.
        assertEquals("doc1", next.getStringExtra("friendId"));
    }

    @Test
    public void tappingADrugOfTheRecipeOpensItsDetailForThatDrug() throws Exception {
        server.replies.put("drug/recipe/getRecipeById", "{\"resultCode\":1,\"data\":{\"id\":\"r1\",\"patientId\":\"p1\",\"type\":1,"
                + "\"recipeDetailList\":[{\"id\":\"d1\",\"goodsId\":\"g1\",\"goodsTitle\":\"阿司匹林\",\"goodsNumber\":1}]}}");
        Activity a = Robolectric.buildActivity(MediecDetialActivity.class,
                new Intent().putExtra("recipe_id", "r1").putExtra("Patientid", "p1").putExtra("name", "张三")).setup().get();
        server.await("getRecipeById");
        ListView list = a.findViewById(R.id.lvMediec);
        // Row 0 is built through getView and its root_view is clicked, rather than calling
        // performItemClick on the list.
        list.getAdapter().getView(0, null, list).findViewById(R.id.root_view).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DrugDetailActivity.class.getName(), next.getComponent().getClassName());
        // Building the detail screen from that intent must make it load the drug with viewGoods
        // for id g1.
        Robolectric.buildActivity(DrugDetailActivity.class, next).setup();
        String req = server.await("viewGoods");
        assertTrue(req, req.contains("id=g1"));
    }

    @Test
    public void orderDetailShowsARefusedOrderWithItsReason() throws Exception {
        // status 5 comes with the reason 缺货.
        server.replies.put("drug/salesOrder/getOrderDetail", "{\"resultCode\":1,\"data\":{\"id\":\"o1\",\"salesOrderId\":\"SO123\","
                + "\"status\":5,\"reason\":\"缺货\",\"deliveryType\":1,\"companyName\":\"大药房\"}}");
        Activity a = Robolectric.buildActivity(MediecOrderDetailActivity.class,
                new Intent().putExtra(MediecOrderDetailActivity.ORDER_ID, "o1")).setup().get();
        assertTrue(server.await("getOrderDetail").contains("id=o1"));
        assertEquals("订单编号：SO123", ((TextView) a.findViewById(R.id.order_no_txt)).getText().toString());
        // Status 5 is shown as the refused text, the reason is prefixed with its label, and the
        // confirm area is hidden.
        assertEquals("药店已拒绝", ((TextView) a.findViewById(R.id.order_type_txt)).getText().toString());
        assertEquals("拒绝原因：缺货", ((TextView) a.findViewById(R.id.refused_reason_txt)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.confirm_layout).getVisibility());
    }

    @Test
    public void anOrderDetailThatFailedToLoadOpensNothingOnATap() throws Exception {
        // No reply is put for getOrderDetail, so the order never loads.
        Activity a = Robolectric.buildActivity(MediecOrderDetailActivity.class,
                new Intent().putExtra(MediecOrderDetailActivity.ORDER_ID, "o1")).setup().get();
        server.await("getOrderDetail"); // answered 服务繁忙
        Finger.tap(a.findViewById(R.id.shop_info_layout));
        Finger.tap(a.findViewById(R.id.confirm_btn));
        // Neither the shop row nor the confirm button may start a screen or finish this one while
        // the order is missing.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }
}
