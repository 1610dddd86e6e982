/*
 * Robolectric tests that drive the mdt app through its own screens against the local server from
 * LocalServerTest. A typical test picks the server's answer with replyAt or reply, builds an
 * activity, and clicks views. It then uses waitFor to turn the main looper until network results
 * have landed. Finally it checks views, the recorded "path?body" requests, the stored user, or the
 * intents and services started. signIn puts one user into every place the screens read from.
 * clickText and patientList search view trees recursively. screensOpen reads the manifest and
 * opens every declared mdt activity, using keyView as its marker.
 */
package com.bellalia.mdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bellalia.common.AppConfig;
import com.bellalia.common.CommonAppLike;
import com.bellalia.edc.entity.LoginRegisterResult;
import com.bellalia.mdt.activity.main.LoginActivity;
import com.bellalia.mdt.activity.main.MainActivity;
import com.bellalia.mdt.activity.main.ViewPicUrlsActivity;
import com.bellalia.mdt.activity.me.IntegralDetailActivity;
import com.bellalia.mdt.activity.me.LangSetActivity;
import com.bellalia.mdt.activity.me.SettingActivity;
import com.bellalia.mdt.activity.me.VersionAlertActivity;
import com.bellalia.mdt.activity.order.OrderChatActivity;
import com.bellalia.mdt.activity.order.OrderSearchActivity;
import com.bellalia.mdt.entity.MyIntegralVo;
import com.bellalia.mdt.util.SpUtils;
import com.bellalia.openbridges.app.OpenBridgesLike;
import com.bellalia.router.RouterDispatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

/**
 * The mdt app's jobs, through its own screens: start, login, the main screen and its tabs, order
 * search, advice, summaries, my info and QR, about and version, invite, settings,
 * agreement, language, and every declared screen opening with its layout.
 */
@RunWith(RobolectricTestRunner.class)
public class MdtAppTest extends LocalServerTest {

    /**
     * Builds the login result from JSON with fastjson and stores it in three places:
     * MyApplication.mUserInfo, SpUtils under token "tok", and ImSdk's user. A screen that reads
     * any one of them sees doctor u1. The doctor object supplies the department and title that the
     * info and QR tests expect.
     */
    private static LoginRegisterResult signIn() {
        LoginRegisterResult r = com.alibaba.fastjson.JSON.parseObject(
                "{\"access_token\":\"tok\",\"userId\":\"u1\",\"user\":{\"userId\":\"u1\",\"name\":\"Dr Li\","
                        + "\"telephone\":\"13800000000\",\"status\":1,\"doctor\":{\"departments\":\"Cardiology\",\"title\":\"Chief\"}}}",
                LoginRegisterResult.class);
        MyApplication.getInstance().mUserInfo = r;
        SpUtils.saveUser("tok", r);
        com.bellalia.imsdk.ImSdk.getInstance().initUser("tok", "u1", "Dr Li", "li", null);
        return r;
    }

    @Test
    public void appStartsWithBothModulesOnce() {
        // The Robolectric application is the app's own MyApplication and is the same object its
        // static getInstance returns.
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        assertSame(app, MyApplication.getInstance());
        // Starting the app has already created the directory named by mVoicesDir.
        assertTrue(new File(MyApplication.getInstance().mVoicesDir).isDirectory());
        assertTrue(RouterDispatch.findModuleByName("CommonAppLike") instanceof CommonAppLike);
        Object bridges = RouterDispatch.findModuleByName("OpenBridges");
        assertTrue(bridges instanceof OpenBridgesLike);
        // Calling checkIfLikeLoad again must not replace a module already loaded: the same
        // OpenBridges instance is returned and the total stays at two.
        RouterDispatch.checkIfLikeLoad();
        assertSame(bridges, RouterDispatch.findModuleByName("OpenBridges"));
        assertEquals(2, RouterDispatch.findAllModule().size());
    }

    @Test
    public void urlConstantsFollowTheCurrentEnvironment() throws Exception {
        // getUrl joins with exactly one slash whether or not the path has a leading one. For
        // example, "mdt/x" becomes base + "/mdt/x" and "/health/user/login" becomes base +
        // "/health/user/login".
        assertEquals(base + "/health/user/login", UrlConstants.getUrl("/health/user/login"));
        assertEquals(base + "/mdt/x", UrlConstants.getUrl("mdt/x"));
        // Switching AppConfig to another entry of ipModels moves getUrl's host with it. stopServer
        // restores the previous environment afterwards.
        AppConfig.changeIp(RuntimeEnvironment.getApplication(), AppConfig.ipModels.get(5));
        assertEquals("https://api.service.example/a", UrlConstants.getUrl("/a"));
    }

    @Test
    public void loginRefusesEmptyFieldsWithTheirError() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A phone field holding only spaces counts as empty and gets an error on the field.
        login.etPhone.setText("  ");
        login.findViewById(R.id.login_btn).performClick();
        assertNotNull(login.etPhone.getError());
        assertTrue(login.etPhone.hasFocus());
        // A request that never comes cannot be waited for. The short sleep gives any wrongly sent
        // login time to reach the server before the test asserts there was none.
        Thread.sleep(200);
        assertNull("no login request", request("/health/user/login"));
    }

    @Test
    public void validLoginOpensMainActivity() throws Exception {
        // The server answers only the login path this way; every other path gets the default
        // success with null data.
        replyAt("/health/user/login", "{\"resultCode\":1,\"data\":{\"access_token\":\"tok\",\"userId\":\"u1\",\"user\":"
                        + "{\"userId\":\"u1\",\"name\":\"Dr Li\",\"telephone\":\"13800000000\",\"status\":1}}}");
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.etPhone.setText("13800000000");
        // The password field is a compound view, so the text goes into its inner EditText.
        login.etPwd.getEditView().setText("secret");
        login.findViewById(R.id.login_btn).performClick();
        // The screen finishes only after a successful reply, so the next started activity can be
        // read after that.
        waitFor(() -> login.isFinishing());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The body is URL-decoded before it is recorded, so the form fields can be matched as
        // plain "name=value" text.
        String sent = request("/health/user/login?");
        assertTrue(sent, sent.contains("telephone=13800000000") && sent.contains("password=secret"));
        // The reply's user ends up in memory and in SpUtils, and the phone number is kept as
        // lastLoginPhone.
        assertEquals("u1", MyApplication.getInstance().mUserInfo.userId);
        assertEquals("u1", SpUtils.getUser().userId);
        assertEquals("13800000000", SpUtils.getSp().getString("lastLoginPhone", null));
    }

    @Test
    public void loginOfAnAccountStillToFillInLeavesNoSpinner() throws Exception {
        // This reply differs from the one in validLoginOpensMainActivity only in status 7. The
        // screen answers it by opening RegisterUserBasicInfoActivity and not MainActivity.
        replyAt("/health/user/login", "{\"resultCode\":1,\"data\":{\"access_token\":\"tok\",\"userId\":\"u1\",\"user\":"
                        + "{\"userId\":\"u1\",\"name\":\"Dr Li\",\"telephone\":\"13800000000\",\"status\":7}}}");
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.etPhone.setText("13800000000");
        login.etPwd.getEditView().setText("secret");
        login.findViewById(R.id.login_btn).performClick();
        // The spinner appears as part of the click itself, before any reply arrives.
        assertTrue(login.getProgressDialog().isShowing());
        final Intent[] next = new Intent[1];
        // The lambda stores the intent in a one-element array, because a lambda can only capture
        // effectively final locals.
        waitFor(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(com.bellalia.edc.activity.RegisterUserBasicInfoActivity.class.getName(), next[0].getComponent().getClassName());
        // Even though the screen moved on to registration, the spinner must be gone, so the login
        // screen stays usable.
        assertFalse("the login screen stays usable", login.getProgressDialog().isShowing());
    }

    @Test
    public void loginKeepsTheUserForTheOtherModulesUntilLogout() throws Exception {
        // The UserInfo singleton is reset so that getInstance builds it from this login instead of
        // keeping an earlier test's user.
        java.lang.reflect.Field f = com.bellalia.common.media.config.UserInfo.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        replyAt("/health/user/login", "{\"resultCode\":1,\"data\":{\"access_token\":\"tok7\",\"userId\":\"u7\",\"user\":"
                + "{\"userId\":\"u7\",\"name\":\"Dr Qi\",\"telephone\":\"13800000007\",\"status\":1}}}");
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.etPhone.setText("13800000007");
        login.etPwd.getEditView().setText("secret");
        login.findViewById(R.id.login_btn).performClick();
        waitFor(() -> login.isFinishing());
        // medicine, pay and community read the user through UserInfo and JumpHelper
        com.bellalia.common.media.config.UserInfo user = com.bellalia.common.media.config.UserInfo.getInstance(login);
        assertEquals("tok7", user.getSesstion());
        assertEquals("u7", user.getId());
        // JumpHelper.method exposes the same token that the login stored.
        assertEquals("tok7", com.bellalia.common.utils.JumpHelper.method.getToken());
        // the doctor app's own answer (the stored login reply carries no user type)
        assertEquals(3, com.bellalia.common.utils.JumpHelper.method.getUserType());
        // Logging out from settings and confirming with the 退出 button leaves UserInfo with empty
        // strings, not null, as its session and id.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.btn_logout).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "退出");
        assertEquals("", user.getSesstion());
        assertEquals("", user.getId());
    }

    @Test
    public void mainScreenTabsSwitchPages() {
        // The user must exist before MainActivity is built, because the me tab shows the signed-in
        // name.
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.view_pager);
        // The app starts on the order tab, which is page 0 of view_pager.
        assertTrue(main.findViewById(R.id.rl_tab_order).isSelected());
        // home: the orders pager with its two pages
        ViewPager orders = main.findViewById(R.id.hallViewpager);
        assertEquals(2, orders.getAdapter().getCount());
        assertEquals("待处理", orders.getAdapter().getPageTitle(0));
        main.findViewById(R.id.rl_tab_patient).performClick();
        // The main looper is idled after each tab click before reading the pager. The patient tab
        // is page 1 and the me tab is page 2.
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.rl_tab_patient).isSelected());
        assertFalse(main.findViewById(R.id.rl_tab_order).isSelected());
        main.findViewById(R.id.rl_tab_me).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, pager.getCurrentItem());
        // the me tab shows the signed-in doctor
        assertEquals("Dr Li", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void patientsTabShowsTheServersPatientsByTag() throws Exception {
        signIn();
        // a user of its own: the patient updater keeps one instance (and its busy flag) per user
        com.bellalia.imsdk.ImSdk.getInstance().initUser("tok9", "u9", "Dr Nine", "nine", null);
        // A single patient tagged Lung, so the list has one group with one child.
        replyAt("/mdt/patient/getTagPatients", "{\"resultCode\":1,\"data\":{\"ts\":5,\"result\":[{\"id\":\"p9\",\"name\":\"Sun\",\"tags\":[\"Lung\"]}]}}");
        // A fresh bus: the shared one hands events posted off the main thread over through one
        // main-thread message, and when an earlier test ended with it pending (Robolectric drops
        // it with that test's looper) such events would never come again.
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // greenrobot's EventBus.getDefault creates a new instance when defaultInstance is null, so
        // every later lookup gets the fresh bus.
        bus.set(null, null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_tab_patient).performClick();
        ShadowLooper.idleMainLooper();
        // A one-element array lets the lambda pass out the adapter it found.
        final android.widget.ExpandableListAdapter[] groups = new android.widget.ExpandableListAdapter[1];
        waitFor(() -> {
            // The whole decor view is searched, because the patients list sits somewhere inside
            // the tab's page.
            groups[0] = patientList(main.getWindow().getDecorView());
            return groups[0] != null && groups[0].getGroupCount() == 1;
        });
        // Each tag becomes a group, and the patients carrying that tag become its children.
        assertEquals("Lung", ((com.bellalia.mdt.entity.PatientTagGroup) groups[0].getGroup(0)).tagName);
        assertEquals("Sun", ((com.bellalia.mdt.entity.PatientInfo) groups[0].getChild(0, 0)).name);
        // The sync request sends its lastUpdateTime with the body.
        assertTrue(request("/mdt/patient/getTagPatients?").contains("lastUpdateTime"));
    }

    @Test
    public void patientSyncGoesOnAfterAReplyWithoutData() throws Exception {
        signIn();
        // a user of its own, as above; every reply is a success without data
        com.bellalia.imsdk.ImSdk.getInstance().initUser("tok10", "u10", "Dr Ten", "ten", null);
        // PatientUpdater.getInstance is read after initUser for u10, so the updater belongs to
        // that fresh user.
        final com.bellalia.mdt.net.PatientUpdater updater = com.bellalia.mdt.net.PatientUpdater.getInstance();
        updater.execute();
        // the next visit of the patients tab syncs again
        waitFor(() -> {
            // execute is called on every poll. A second request reaching the server shows that the
            // updater accepted another run after a reply without data.
            updater.execute();
            int sent = 0;
            synchronized (requests) {
                for (String r : requests) if (r.startsWith("/mdt/patient/getTagPatients?")) sent++;
            }
            return sent >= 2;
        });
    }

    /**
     * Searches depth-first in child order and returns the adapter of the first ExpandableListView
     * it meets. The result is null when the tree has no such view, or when that view has no
     * adapter yet.
     */
    private static android.widget.ExpandableListAdapter patientList(View v) {
        if (v instanceof android.widget.ExpandableListView) return ((android.widget.ExpandableListView) v).getExpandableListAdapter();
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.widget.ExpandableListAdapter a = patientList(g.getChildAt(i));
                if (a != null) return a;
            }
        }
        return null;
    }

    @Test
    public void orderSearchShowsServerResults() throws Exception {
        // One order comes back, so after the real search the list must hold exactly one row.
        replyAt("/mdt/order/searchOrder", "{\"resultCode\":1,\"data\":[{\"orderId\":\"o1\",\"patientName\":\"Wang\"}]}");
        OrderSearchActivity search = Robolectric.buildActivity(OrderSearchActivity.class).setup().get();
        EditText et = search.findViewById(R.id.et_search);
        // An empty keyword is submitted first. The sleep then lets any request that was wrongly
        // sent arrive before asserting that none was.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Thread.sleep(200);
        assertNull("empty keyword sends nothing", request("/mdt/order/searchOrder"));
        et.setText("Wang");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final ListView list = search.findViewById(R.id.list_view);
        waitFor(() -> list.getAdapter().getCount() == 1);
        // The search body is JSON, so the keyword appears as a quoted JSON field.
        assertTrue(request("/mdt/order/searchOrder?").contains("\"keyword\":\"Wang\""));
        // When results are shown, the empty-state view stays hidden.
        assertEquals(View.GONE, search.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void adviceTakesAnotherDoctorsOpinion() throws Exception {
        signIn();
        // Three entries: the signed-in u1's own opinion, u2's opinion under the "other" key, and
        // u3 with no summary at all. Only u2 is left to show.
        replyAt("/mdt/order/getSummaryList", "{\"resultCode\":1,\"data\":[{\"userId\":\"u1\",\"name\":\"me\",\"summary\":{\"other\":\"mine\"}},"
                + "{\"userId\":\"u2\",\"name\":\"Dr Zhou\",\"summary\":{\"other\":\"rest a week\"}},"
                + "{\"userId\":\"u3\",\"name\":\"Dr Qian\"}]}");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), com.bellalia.mdt.activity.order.AdviceActivity.class)
                .putExtra(com.bellalia.healthplanlibrary.utils.MdtConstants.INTENT_ORDER_ID, "o1")
                .putExtra(com.bellalia.healthplanlibrary.utils.MdtConstants.INTENT_ADVICE_TYPE, "other");
        com.bellalia.mdt.activity.order.AdviceActivity advice =
                Robolectric.buildActivity(com.bellalia.mdt.activity.order.AdviceActivity.class, in).setup().get();
        final ListView list = advice.findViewById(R.id.list_view);
        waitFor(() -> list.getAdapter().getCount() > 0);
        assertEquals("only other doctors' written opinions", 1, list.getAdapter().getCount());
        assertTrue(request("/mdt/order/getSummaryList?").contains("o1"));
        // Position 0 is the only row left, which is u2's. Tapping it closes the screen with
        // RESULT_TAKE and returns u2's text.
        list.performItemClick(null, 0, 0);
        assertTrue(advice.isFinishing());
        assertEquals(com.bellalia.mdt.activity.order.AdviceActivity.RESULT_TAKE, shadowOf(advice).getResultCode());
        assertEquals("rest a week", shadowOf(advice).getResultIntent()
                .getStringExtra(com.bellalia.healthplanlibrary.utils.MdtConstants.INTENT_TEXT_RESULT));
    }

    @Test
    public void summaryIsRefusedEmptyThenSubmittedWithTheTakenAdvice() throws Exception {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), com.bellalia.mdt.activity.order.summary.SubmitSummaryActivity.class)
                .putExtra(com.bellalia.healthplanlibrary.utils.MdtConstants.INTENT_ORDER_ID, "o5");
        final com.bellalia.mdt.activity.order.summary.SubmitSummaryActivity summary =
                Robolectric.buildActivity(com.bellalia.mdt.activity.order.summary.SubmitSummaryActivity.class, in).setup().get();
        // Confirming with no opinion shows the toast and sends nothing.
        summary.findViewById(R.id.btn_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请填写会诊意见", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        summary.findViewById(R.id.ll_other).performClick();
        ShadowLooper.idleMainLooper();
        // The test skips the input screen itself and hands its result straight back, as the advice
        // screen would after a take.
        Intent input = shadowOf(summary).getNextStartedActivity();
        Intent taken = new Intent().putExtra(com.bellalia.healthplanlibrary.utils.MdtConstants.INTENT_TEXT_RESULT, "rest a week");
        shadowOf(summary).receiveResult(input, com.bellalia.mdt.activity.order.AdviceActivity.RESULT_TAKE, taken);
        // The taken text is shown in the other-advice field.
        assertEquals("rest a week", summary.tvOther.getText().toString());
        summary.findViewById(R.id.btn_confirm).performClick();
        // The second confirm sends the order id and the taken text, then closes with RESULT_OK.
        waitFor(() -> summary.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(summary).getResultCode());
        String sent = request("/mdt/order/submitSummary?");
        assertTrue(sent, sent.contains("o5") && sent.contains("rest a week"));
    }

    @Test
    public void otherDoctorsAdviceIsTitledAsTheInputScreenForwards() {
        final com.bellalia.mdt.activity.order.summary.SubmitSummaryActivity summary =
                Robolectric.buildActivity(com.bellalia.mdt.activity.order.summary.SubmitSummaryActivity.class,
                        new Intent().putExtra(com.bellalia.healthplanlibrary.utils.MdtConstants.INTENT_ORDER_ID, "o5")).setup().get();
        // This follows the real chain of screens: summary, then CommonInputActivity, then its
        // right button leading to AdviceActivity. Each one is built from the intent the previous
        // one started.
        summary.findViewById(R.id.ll_other).performClick();
        Intent input = shadowOf(summary).getNextStartedActivity();
        Activity editor = Robolectric.buildActivity(com.bellalia.mdt.activity.main.CommonInputActivity.class, input).setup().get();
        editor.findViewById(R.id.right_btn).performClick();
        Intent adviceIntent = shadowOf(editor).getNextStartedActivity();
        assertEquals(com.bellalia.mdt.activity.order.AdviceActivity.class.getName(), adviceIntent.getComponent().getClassName());
        Activity advice = Robolectric.buildActivity(com.bellalia.mdt.activity.order.AdviceActivity.class, adviceIntent).setup().get();
        // The title comes from the extras carried along the chain; here it reads 其他建议.
        assertEquals("其他建议", ((TextView) advice.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void aboutShowsTheVersionAndOffersANewerOne() throws Exception {
        // The server offers version 99.0, higher than the V1.0 the screen shows, so an update is
        // offered.
        replyAt("/health/appService/getVersion", "{\"resultCode\":1,\"data\":{\"version\":\"99.0\",\"info\":\"new version\",\"downloadUrl\":\"http://127.0.0.1/a.apk\"}}");
        com.bellalia.mdt.activity.me.AboutActivity about =
                Robolectric.buildActivity(com.bellalia.mdt.activity.me.AboutActivity.class).setup().get();
        assertEquals("V1.0", ((TextView) about.findViewById(R.id.version)).getText().toString());
        about.findViewById(R.id.versionUpdate).performClick();
        final android.app.Dialog[] shown = new android.app.Dialog[1];
        waitFor(() -> {
            // Each turn moves the main looper's clock on by one second, so a message posted with a
            // delay comes due within a few turns.
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            shown[0] = ShadowDialog.getLatestDialog();
            return shown[0] != null && shown[0].isShowing();
        });
        assertTrue(clickText(shown[0].getWindow().getDecorView(), "马上更新"));
        // The download service's file name is built from the offered version: "99.0" gives
        // doctor_release_v99.0.apk.
        Intent service = shadowOf(about).getNextStartedService();
        assertEquals(com.bellalia.mdt.util.VersionUpdateService.class.getName(), service.getComponent().getClassName());
        assertEquals("doctor_release_v99.0.apk", service.getStringExtra("fileName"));
    }

    @Test
    public void leavingAboutBeforeTheUpdateDialogShowsNone() throws Exception {
        replyAt("/health/appService/getVersion", "{\"resultCode\":1,\"data\":{\"version\":\"99.0\",\"info\":\"new version\",\"downloadUrl\":\"http://127.0.0.1/a.apk\"}}");
        org.robolectric.android.controller.ActivityController<com.bellalia.mdt.activity.me.AboutActivity> about =
                Robolectric.buildActivity(com.bellalia.mdt.activity.me.AboutActivity.class).setup();
        about.get().findViewById(R.id.versionUpdate).performClick();
        // The test reads the screen's private handler so it can see the pending message with what
        // 0, which shows the dialog.
        java.lang.reflect.Field f = about.get().getClass().getDeclaredField("mHandler");
        f.setAccessible(true);
        final android.os.Handler handler = (android.os.Handler) f.get(about.get());
        // the reply is in and the dialog is due in one second
        waitFor(() -> handler.hasMessages(0));
        // The screen is finished and destroyed before that one-second delay ends. The clock then
        // passes the delay, and no dialog may appear.
        about.get().finish();
        about.pause().stop().destroy();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void leavingTheMainScreenBeforeTheUpdateDialogShowsNone() throws Exception {
        signIn();
        replyAt("/health/appService/getVersion", "{\"resultCode\":1,\"data\":{\"version\":\"99.0\",\"info\":\"new version\",\"downloadUrl\":\"http://127.0.0.1/a.apk\"}}");
        org.robolectric.android.controller.ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // MainActivity checks the version by itself during setup, so no click is needed before
        // waiting on its handler.
        java.lang.reflect.Field f = MainActivity.class.getDeclaredField("mHandler");
        f.setAccessible(true);
        final android.os.Handler handler = (android.os.Handler) f.get(main.get());
        // the reply is in and the dialog is due in one second
        waitFor(() -> handler.hasMessages(0));
        main.get().finish();
        main.pause().stop().destroy();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void versionAlertDownloadsTheUpdateAndSignsOut() {
        signIn();
        Intent in = new Intent(RuntimeEnvironment.getApplication(), VersionAlertActivity.class)
                .putExtra(VersionAlertActivity.INTENT_MSG, "please update")
                .putExtra(VersionAlertActivity.INTENT_DOWNLOAD_URL, base + "/app.apk");
        VersionAlertActivity alert = Robolectric.buildActivity(VersionAlertActivity.class, in).setup().get();
        // VersionAlertActivity shows its dialog during setup.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(clickText(dialog.getWindow().getDecorView(), "下载"));
        // The download service is started through the application, not the activity, so the next
        // started service is read from the application's shadow. The same step clears the user and
        // finishes the screen.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(com.bellalia.mdt.util.VersionUpdateService.class.getName(), service.getComponent().getClassName());
        assertEquals(base + "/app.apk", service.getStringExtra("url"));
        assertNull(MyApplication.getInstance().mUserInfo);
        assertTrue(alert.isFinishing());
    }

    @Test
    public void inviteListsInvitedDoctorsWithTheirState() throws Exception {
        // Two invited doctors with statuses 1 and 2; row 1 has status 2 and is expected to show
        // 审核中.
        replyAt("/health/doctor2/invite-page", "{\"resultCode\":1,\"data\":{\"pageData\":[{\"name\":\"Dr A\",\"status\":1},{\"name\":\"Dr B\",\"status\":2}]}}");
        com.bellalia.mdt.activity.me.InviteDoctorActivity invite =
                Robolectric.buildActivity(com.bellalia.mdt.activity.me.InviteDoctorActivity.class).setup().get();
        final ListView list = invite.findViewById(R.id.list_view);
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertNotNull(request("/health/doctor2/invite-page?"));
        assertEquals(View.VISIBLE, invite.findViewById(R.id.layout_content).getVisibility());
        // getView is given a null convertView, so the row is inflated fresh from the adapter's
        // data.
        assertEquals("审核中", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.tv_state)).getText().toString());
    }

    @Test
    public void settingsOpenTheAgreementReadOnly() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.layout_agreement).performClick();
        Intent agreement = shadowOf(settings).getNextStartedActivity();
        assertEquals(com.bellalia.mdt.activity.me.UserAgreementActivity.class.getName(), agreement.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(com.bellalia.mdt.activity.me.UserAgreementActivity.class, agreement).setup().get();
        // Opened from settings, the agreement page hides its buy button.
        assertEquals(View.GONE, page.findViewById(R.id.btn_buy).getVisibility());
    }

    @Test
    public void imagingIsLoadedEditedAndSubmitted() throws Exception {
        // The record has text and a checkTime but no images.
        replyAt("/illhistory/record/imaging/m1", "{\"resultCode\":1,\"data\":{\"text\":\"CT: nodule\",\"checkTime\":1700000000000,\"imageList\":[]}}");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), com.bellalia.mdt.activity.order.EditImagingActivity.class)
                .putExtra("start_data", "{\"illHistoryInfoId\":\"h1\",\"materialId\":\"m1\"}");
        final Activity imaging = Robolectric.buildActivity(com.bellalia.mdt.activity.order.EditImagingActivity.class, in).setup().get();
        final EditText text = imaging.findViewById(R.id.et_content);
        // The edit is made only after the loaded text is shown, so the screen's load does not
        // replace it.
        waitFor(() -> "CT: nodule".equals(text.getText().toString()));
        text.setText("CT: nodule 8mm");
        imaging.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> imaging.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(imaging).getResultCode());
        // Loading and saving share the path prefix, so the test keeps the last request carrying
        // the edited text. It then requires the save to keep the loaded checkTime.
        String sent = null;
        synchronized (requests) {
            for (String r : requests) if (r.startsWith("/illhistory/record/imaging/m1?") && r.contains("8mm")) sent = r;
        }
        assertTrue(String.valueOf(requests), sent != null && sent.contains("1700000000000"));
    }

    /**
     * id and name are both the given name; a time of 0 stands for a diagnosis without a time.
     */
    private static com.bellalia.mdt.entity.MdtOptionResult.MdtOptionItem option(String name, long time) {
        com.bellalia.mdt.entity.MdtOptionResult.MdtOptionItem item = new com.bellalia.mdt.entity.MdtOptionResult.MdtOptionItem();
        item.id = name;
        item.name = name;
        item.diagnosisTime = time;
        return item;
    }

    @Test
    public void diagnosesNeedTheirTimesBeforeTheyAreSent() throws Exception {
        signIn();
        com.bellalia.mdt.entity.MdtOptionResult start = new com.bellalia.mdt.entity.MdtOptionResult();
        // Asthma has a time and Diabetes has none, so the first commit must be refused.
        start.array = new ArrayList<>(java.util.Arrays.asList(option("Asthma", 1600000000000L), option("Diabetes", 0)));
        Intent in = new Intent(RuntimeEnvironment.getApplication(), com.bellalia.mdt.activity.order.MdtDragWithTimeActivity.class)
                .putExtra(com.bellalia.healthplanlibrary.utils.MdtConstants.INTENT_START_DATA, start)
                .putExtra(com.bellalia.mdt.activity.order.MdtDragWithTimeActivity.KEY_HISTORY_ID, "h1")
                .putExtra("url", base + "/illhistory/diagnosis/save");
        final com.bellalia.mdt.activity.order.MdtDragWithTimeActivity drag =
                Robolectric.buildActivity(com.bellalia.mdt.activity.order.MdtDragWithTimeActivity.class, in).setup().get();
        assertEquals(2, ((ListView) drag.findViewById(R.id.list_view)).getAdapter().getCount());
        drag.findViewById(R.id.btn_commit).performClick();
        // The refusal happens at once, without a request: the toast is already showing after the
        // click.
        assertEquals("请选择诊断时间", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // the time picked for the second diagnosis
        ((com.bellalia.mdt.entity.MdtOptionResult.MdtOptionItem) ((ListView) drag.findViewById(R.id.list_view))
                .getAdapter().getItem(1)).diagnosisTime = 1610000000000L;
        // With a time now set on the list's own item, the commit goes through and the screen
        // finishes.
        drag.findViewById(R.id.btn_commit).performClick();
        waitFor(() -> drag.isFinishing());
        String sent = request("/illhistory/diagnosis/save?");
        // The save body carries the history id from the extra, the diagnosis name and the newly
        // set time.
        assertTrue(sent, sent.contains("illHistoryInfoId=h1") && sent.contains("Diabetes") && sent.contains("1610000000000"));
    }

    @Test
    public void orderDetailShowsSponsorPatientAndExperts() throws Exception {
        // The reply has a patient, a sponsor and two doctors, the first of them with role 2.
        replyAt("/mdt/order/getExpertList", "{\"resultCode\":1,\"data\":{\"expectEndTime\":1700000000000,"
                + "\"patient\":{\"id\":\"p1\",\"name\":\"Wang\",\"sex\":1,\"age\":60},"
                + "\"sponsor\":{\"name\":\"Dr Li\",\"status\":2},"
                + "\"doctorList\":[{\"name\":\"Dr Zhou\",\"role\":2,\"status\":1},{\"name\":\"Dr Qian\",\"status\":0}]}}");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), com.bellalia.mdt.activity.me.OrderManageDetailActivity.class)
                .putExtra("orderId", "o7").putExtra("myOrderStatus", 2);
        // myOrderStatus 2 hides the add-doctor row as soon as setup completes, before any reply
        // arrives.
        final Activity detail = Robolectric.buildActivity(com.bellalia.mdt.activity.me.OrderManageDetailActivity.class, in).setup().get();
        assertEquals("a finished order takes no more doctors", View.GONE, detail.findViewById(R.id.layout_add_doctor).getVisibility());
        final TextView patient = detail.findViewById(R.id.tv_patient);
        waitFor(() -> patient.getText().length() > 0);
        // sex 1 and age 60 are shown as "Wang 男 60岁".
        assertEquals("Wang 男 60岁", patient.getText().toString());
        assertTrue(request("/mdt/order/getExpertList?").contains("o7"));
        ListView list = detail.findViewById(R.id.list_view);
        // One sponsor row plus the two doctors.
        assertEquals(1 + 2, list.getAdapter().getCount());
        // Row 1 is Dr Zhou: role 2 is shown as 组长 and status 1 as 未填写.
        View leader = list.getAdapter().getView(1, null, list);
        assertEquals("组长", ((TextView) leader.findViewById(R.id.tv_name_info)).getText().toString());
        assertEquals("未填写", ((TextView) leader.findViewById(R.id.tv_state)).getText().toString());
    }

    @Test
    public void settingsLogoutForgetsTheUser() {
        signIn();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.btn_logout).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // the confirm dialog's positive button ("退出")
        clickText(dialog.getWindow().getDecorView(), "退出");
        // After the logout is confirmed, the user is gone from memory and from SpUtils, and the
        // application itself starts LoginActivity.
        assertNull(MyApplication.getInstance().mUserInfo);
        assertNull(SpUtils.getUser());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Depth-first search that clicks the first clickable TextView whose text matches exactly and
     * returns true. Non-clickable matches are passed over. The result is false when nothing was
     * clicked. contentEquals compares against any CharSequence the view holds.
     */
    private static boolean clickText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isClickable()) {
            v.performClick();
            return true;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (clickText(g.getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void myInfoShowsTheDoctorAndOpensTheQrPage() {
        signIn();
        com.bellalia.mdt.activity.me.MyInfoActivity info =
                Robolectric.buildActivity(com.bellalia.mdt.activity.me.MyInfoActivity.class).setup().get();
        // The name, phone and title come from signIn's JSON. Its departments value Cardiology
        // shows up on the QR page as qr_hospital.
        assertEquals("Dr Li", info.tvName.getText().toString());
        assertEquals("13800000000", info.tvPhone.getText().toString());
        assertEquals("Chief", info.tvDocTitle.getText().toString());
        info.findViewById(R.id.qr_layout).performClick();
        Intent qr = shadowOf(info).getNextStartedActivity();
        assertEquals(com.bellalia.mdt.activity.me.QRActivity.class.getName(), qr.getComponent().getClassName());
        com.bellalia.mdt.activity.me.QRActivity page = Robolectric.buildActivity(com.bellalia.mdt.activity.me.QRActivity.class, qr).setup().get();
        assertEquals("Cardiology", ((TextView) page.findViewById(R.id.qr_hospital)).getText().toString());
    }

    @Test
    public void languageChoiceIsSavedAndShown() {
        LangSetActivity lang = Robolectric.buildActivity(LangSetActivity.class).setup().get();
        // The English row stores "en_us" and closes the screen. When the screen is opened again it
        // marks English and not the first row.
        lang.findViewById(R.id.layout_english).performClick();
        assertEquals("en_us", SpUtils.getSp().getString("language", null));
        assertTrue(lang.isFinishing());
        LangSetActivity again = Robolectric.buildActivity(LangSetActivity.class).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.about_arrow4).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.about_arrow1).getVisibility());
    }

    /** Every mdt screen of the manifest opens with its layout, given the extras its callers pass. */
    @Test
    public void screensOpen() throws Exception {
        signIn();
        // Every request now gets a 503 with an empty body, so each screen must open even while the
        // server is down.
        reply = p -> null;
        // The manifest is read by a path relative to the test's working directory.
        String manifest = new String(Files.readAllBytes(new File("src/main/AndroidManifest.xml").toPath()), StandardCharsets.UTF_8);
        // Only activity tags whose android:name comes directly after "<activity" and is a full
        // com.bellalia.mdt name are matched. Tags in other packages, or with names in another
        // form, are not opened.
        Matcher m = Pattern.compile("<activity\\s+android:name=\"(com\\.bellalia\\.mdt\\.[^\"]+)\"").matcher(manifest);
        Application app = RuntimeEnvironment.getApplication();
        int opened = 0;
        while (m.find()) {
            Class<? extends Activity> c = Class.forName(m.group(1)).asSubclass(Activity.class);
            Intent intent = new Intent(app, c);
            // Four screens get the extras their callers pass; all others open with a bare intent.
            if (c == IntegralDetailActivity.class) {
                MyIntegralVo vo = new MyIntegralVo();
                vo.number = 12;
                vo.type = 1;
                intent.putExtra("start_data", vo);
            } else if (c == OrderChatActivity.class) {
                intent.putExtra(OrderChatActivity.INTENT_EXTRA_GROUP_NAME, "MDT");
                intent.putExtra(OrderChatActivity.INTENT_EXTRA_GROUP_ID, "g1");
            } else if (c == com.bellalia.mdt.activity.order.EditImagingActivity.class) {
                intent.putExtra("start_data", "{\"illHistoryInfoId\":\"h1\"}");
            } else if (c == ViewPicUrlsActivity.class) {
                intent.putStringArrayListExtra("urls", new ArrayList<>(Collections.singletonList(base + "/a.png")));
            }
            Activity a = Robolectric.buildActivity(c, intent).setup().get();
            // Two screens have no title to check: VersionAlertActivity shows a dialog, and
            // JumpHelperActivity closes itself when given no name.
            if (c == VersionAlertActivity.class) {
                assertTrue("VersionAlertActivity shows its dialog", ShadowDialog.getLatestDialog().isShowing());
            } else if (c == com.bellalia.mdt.activity.main.JumpHelperActivity.class) {
                assertTrue("JumpHelperActivity, given no name, closes", a.isFinishing());
            } else {
                assertNotNull(c.getSimpleName() + " has its title or main view", keyView(a));
            }
            opened++;
        }
        // The count fixes how many activities the regex matched, so declaring or removing an mdt
        // screen changes this number.
        assertEquals(47, opened);
    }

    /**
     * Returns the first of the four marker views that the screen has, checked in array order, or
     * null when it has none of them.
     */
    private static View keyView(Activity a) {
        int[] ids = {R.id.title, R.id.login_btn, R.id.view_pager, R.id.page_view};
        for (int id : ids) {
            View v = a.findViewById(id);
            if (v != null) return v;
        }
        return null;
    }
}
