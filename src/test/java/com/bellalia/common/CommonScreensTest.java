/*
 * Robolectric checks that open each screen of common with the extras its callers pass and then
 * drive it by clicks, typed text and simulated results. They cover the developer list and its
 * address dialog, disease search and category selection, the image viewer, the web file viewer,
 * the proxy activity, a light-app bridge and the bottom list dialog. setUp and tearDown give each
 * test a fresh LocalServer; screens whose requests must reach it call server.use() first, and
 * server.answer picks each reply from the request text. The helpers build disease tags, list the
 * names in a result, and lay out the window before looking up a RecyclerView row.
 */
package com.bellalia.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.bellalia.common.diseasetag.activity.DiseaseSearchActivity;
import com.bellalia.common.diseasetag.activity.SelectDiseaseCatActivity;
import com.bellalia.common.diseasetag.bean.DiseaseTagTreeResponse.DiseaseTag;
import com.bellalia.common.interfaces.IProxyActivityLife;
import com.bellalia.common.lightbridge.LightAppActivity;
import com.bellalia.common.lightbridge.LightAppNativeRequest;
import com.bellalia.common.lightbridge.LightAppNativeResponse;
import com.bellalia.common.lightbridge.LightAppWebViewClient;
import com.bellalia.common.lightbridge.callback.LightJSBridge;
import com.bellalia.common.superfileview.WebFileDisplayActivity;
import com.bellalia.common.ui.DeveloperActivity;
import com.bellalia.common.ui.MultiImageViewerActivity;
import com.bellalia.common.ui.ProxyActivity;
import com.bellalia.common.utils.CommonUtils;
import com.bellalia.common.widget.dialog.MessageEditTextDialog;
import com.bellalia.common.widget.dialogfragment.DialogUtil;
import com.bellalia.common.widget.dialogfragment.ListItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The screens of common, opened as their callers open them. */
@RunWith(RobolectricTestRunner.class)
public class CommonScreensTest {
    private LocalServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new LocalServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static DiseaseTag tag(String id, String name, boolean leaf) {
        DiseaseTag t = new DiseaseTag();
        t.id = id;
        t.name = name;
        t.leaf = leaf;
        return t;
    }

    /**
     * Casts each element to DiseaseTag, so a list of any other type throws ClassCastException; the
     * output looks like [肺癌, 胃癌].
     */
    private static String names(List<?> tags) {
        List<String> out = new ArrayList<>();
        for (Object t : tags) out.add(((DiseaseTag) t).name);
        return out.toString();
    }

    /**
     * A RecyclerView binds its view holders only during layout, so the decor view is laid out
     * first; a position that is still not bound gives null here and a NullPointerException.
     */
    private static View row(Activity a, RecyclerView rv, int position) {
        LocalServer.layout(a.getWindow().getDecorView());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void screensOpen() {
        server.use(); // the screens' first requests go to this test's server, whose stop() waits for their answers
        // setup drives the activity through create, start and resume; each screen is checked only
        // for its main views.
        Activity dev = Robolectric.buildActivity(DeveloperActivity.class).setup().get();
        assertNotNull(dev.findViewById(R.id.expand));
        assertNotNull(dev.findViewById(R.id.et_input));
        assertNotNull(dev.findViewById(R.id.btnJump));

        Activity search = Robolectric.buildActivity(DiseaseSearchActivity.class).setup().get();
        assertNotNull(search.findViewById(R.id.rv_disease));
        assertNotNull(search.findViewById(R.id.edit_search));
        assertNotNull(search.findViewById(R.id.layout_tag_cloud));

        // The category screen gets an empty tag list under its key, the way its callers hand one
        // in.
        Activity cat = Robolectric.buildActivity(SelectDiseaseCatActivity.class,
                new Intent(app, SelectDiseaseCatActivity.class).putExtra(SelectDiseaseCatActivity.KEY_DISEASE_TAG_LIST, new ArrayList<DiseaseTag>()))
                .setup().get();
        assertNotNull(cat.findViewById(R.id.rv_disease_cat));
        assertNotNull(cat.findViewById(R.id.tv_nav));
        assertNotNull(cat.findViewById(R.id.line_sep));

        // The single image url points at the local server, so any image load goes there.
        Activity images = Robolectric.buildActivity(MultiImageViewerActivity.class,
                new Intent(app, MultiImageViewerActivity.class).putStringArrayListExtra("imageUrls", new ArrayList<>(Arrays.asList(server.url() + "/a.png"))))
                .setup().get();
        assertNotNull(images.findViewById(R.id.viewPager));
        assertNotNull(images.findViewById(R.id.iv_menu_image));

        Activity file = Robolectric.buildActivity(WebFileDisplayActivity.class,
                new Intent(app, WebFileDisplayActivity.class).putExtra("url", server.url() + "/doc.pdf")).setup().get();
        assertNotNull(file.findViewById(R.id.webview));
        assertNotNull(file.findViewById(R.id.mSuperFileView));
        assertNotNull(file.findViewById(R.id.btn_right));

        // ProxyActivity has no layout: opened without a registered callback it closes at once
        assertTrue(Robolectric.buildActivity(ProxyActivity.class).setup().get().isFinishing());
    }

    @Test
    public void debugEntryTakesTypedAddressKeepsItAndAppConfigUsesIt() throws Exception {
        Activity dev = Robolectric.buildActivity(DeveloperActivity.class).setup().get();
        // Holds the environment url in use before the dialog, so that a refused entry can be shown
        // to leave it unchanged.
        String before = AppConfig.getEnvi();

        // an empty address is refused: the dialog stays and the environment is kept
        AppConfig.changeEnvi(AppConfig.DEBUG_IP_POSTION, dev);
        MessageEditTextDialog empty = (MessageEditTextDialog) ShadowDialog.getLatestDialog();
        // Confirming with an empty field must keep the dialog open.
        empty.btn1.performClick();
        assertTrue(empty.isShowing());
        assertEquals(before, AppConfig.getEnvi());
        empty.dismiss();

        AppConfig.changeEnvi(AppConfig.DEBUG_IP_POSTION, dev);
        MessageEditTextDialog dialog = (MessageEditTextDialog) ShadowDialog.getLatestDialog();
        String typed = server.url().substring("http://".length());
        ((EditText) dialog.findViewById(com.bellalia.dccommon.R.id.phone_numer_edit)).setText(" " + typed + " ");
        dialog.btn1.performClick();
        assertFalse(dialog.isShowing());
        // The environment, Constants.IP and every common url switch to the typed address together.
        assertEquals(server.url(), AppConfig.getEnvi());
        assertEquals(server.url(), com.bellalia.net.Constants.IP);
        assertEquals(server.url() + "/api/x", com.bellalia.common.http.BaseAction.getCommonURL("api/x"));

        // kept in preferences: with nothing in memory (a new start) the typed address is read back
        Field cur = AppConfig.class.getDeclaredField("curIpModel");
        cur.setAccessible(true);
        cur.set(null, null);
        assertEquals(server.url(), AppConfig.getCurIp().url);
        // The reloaded model is tagged with env debug, which is how the typed address is told
        // apart from the built-in entries.
        assertEquals("debug", AppConfig.getCurIp().env);
    }

    /**
     * Only methods with the Group annotation should become groups, so notAGroup, which has none,
     * must not show up and the list below has exactly one group.
     */
    public static class Entries {
        @DeveloperActivity.Group(name = "病种")
        public static void disease(DeveloperActivity.GroupItem item) {
            // The entry carries its own Intent with a maximum tag count of 3, which has to survive
            // until the screen is started.
            item.addItem("搜索", DiseaseSearchActivity.class, new Intent().putExtra(DiseaseSearchActivity.KEY_MAX_DISEASE_TAG_COUNT, 3));
        }

        void notAGroup() {
        }
    }

    @Test
    public void developerListShowsGroupsOfTheGivenClassAndOpensTheirEntries() throws Exception {
        // openUI starts the developer screen for the given class; the started Intent is then used
        // to build the screen itself.
        DeveloperActivity.openUI(app, Entries.class);
        Intent started = shadowOf(app).getNextStartedActivity();
        final DeveloperActivity dev = Robolectric.buildActivity(DeveloperActivity.class, started).setup().get();
        final ExpandableListView expand = dev.findViewById(R.id.expand);
        // The group list is filled asynchronously, so the check waits for the single group.
        LocalServer.until(() -> expand.getExpandableListAdapter().getGroupCount() == 1);
        LocalServer.layout(dev.getWindow().getDecorView());
        // A group row shows its index, then a colon and its name, after three leading spaces.
        assertEquals("   0 : 病种", ((TextView) expand.getChildAt(0)).getText().toString());
        // The view after the group header is its search entry; clicking it starts that entry's
        // Intent with the extra value 3 kept.
        expand.getChildAt(1).performClick();
        Intent next = shadowOf(dev).getNextStartedActivity();
        assertEquals(DiseaseSearchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra(DiseaseSearchActivity.KEY_MAX_DISEASE_TAG_COUNT, 0));

        // the typed class name opens that screen
        ((EditText) dev.findViewById(R.id.et_input)).setText(ProxyActivity.class.getName());
        dev.findViewById(R.id.btnJump).performClick();
        assertEquals(ProxyActivity.class.getName(), shadowOf(dev).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void diseaseSearchQueriesServerAndReturnsSelectionWithinLimit() throws Exception {
        server.use();
        server.answer = req -> "{\"resultCode\":\"1\",\"data\":[{\"id\":\"1\",\"name\":\"肺癌\",\"leaf\":true},"
                + "{\"id\":\"2\",\"name\":\"肺炎\",\"leaf\":true},{\"id\":\"3\",\"name\":\"肺结核\",\"leaf\":true}]}";
        // One tag, 肺炎, is passed in and the limit is 2, so only one more tag can be added.
        ArrayList<DiseaseTag> chosen = new ArrayList<>(Arrays.asList(tag("2", "肺炎", true)));
        Intent in = new Intent(app, DiseaseSearchActivity.class)
                .putExtra(DiseaseSearchActivity.KEY_DISEASE_TAG_LIST, chosen)
                .putExtra(DiseaseSearchActivity.KEY_MAX_DISEASE_TAG_COUNT, 2);
        final DiseaseSearchActivity a = Robolectric.buildActivity(DiseaseSearchActivity.class, in).setup().get();
        ((EditText) a.findViewById(R.id.edit_search)).setText("肺");
        final RecyclerView rv = a.findViewById(R.id.rv_disease);
        LocalServer.until(() -> rv.getAdapter().getItemCount() == 3);
        assertTrue(server.seen.get(0), server.seen.get(0).startsWith("GET /health/diseaseType/getByNameWithoutPar?"));
        // The typed character is sent as a query parameter, percent-encoded in UTF-8.
        assertTrue(server.seen.get(0), server.seen.get(0).contains("name=%E8%82%BA"));

        row(a, rv, 0).performClick();          // 肺癌 added: 2 of 2
        row(a, rv, 2).performClick();          // 肺结核 refused
        assertEquals("最多只能选择2个病种", ShadowToast.getTextOfLatestToast());
        row(a, rv, 1).performClick();          // 肺炎 (passed in) removed
        // Back returns RESULT_OK with the current selection: 肺炎 was removed and 肺结核 was refused,
        // which leaves only 肺癌.
        a.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("[肺癌]", names((List<?>) shadowOf(a).getResultIntent()
                .getSerializableExtra(DiseaseSearchActivity.KEY_DISEASE_TAG_LIST)));
    }

    @Test
    public void selectDiseaseCatWalksCategoriesKeepsPassedTagsLockedAndSavesChoice() throws Exception {
        server.use();
        // A request naming parent c1 gets its two leaf diseases, and any other request gets the
        // one non-leaf category c1.
        server.answer = req -> req.contains("parentId=c1")
                ? "{\"resultCode\":\"1\",\"data\":[{\"id\":\"d1\",\"name\":\"肺癌\",\"leaf\":true},{\"id\":\"d2\",\"name\":\"胃癌\",\"leaf\":true}]}"
                : "{\"resultCode\":\"1\",\"data\":[{\"id\":\"c1\",\"name\":\"肿瘤\",\"leaf\":false}]}";
        Intent in = new Intent(app, SelectDiseaseCatActivity.class)
                .putExtra(SelectDiseaseCatActivity.KEY_DISEASE_TAG_LIST, new ArrayList<>(Arrays.asList(tag("d1", "肺癌", true))));
        final SelectDiseaseCatActivity a = Robolectric.buildActivity(SelectDiseaseCatActivity.class, in).setup().get();
        final RecyclerView rv = a.findViewById(R.id.rv_disease_cat);
        LocalServer.until(() -> rv.getAdapter().getItemCount() == 1);
        // The first load is a POST for the top-level categories.
        assertTrue(server.seen.get(0), server.seen.get(0).startsWith("POST /health/base/getDisease"));

        row(a, rv, 0).performClick();          // into 肿瘤
        LocalServer.until(() -> rv.getAdapter().getItemCount() == 3);
        // Going into a category appends its name to the navigation line.
        assertEquals("按病种查找 > 肿瘤", ((TextView) a.findViewById(R.id.tv_nav)).getText().toString());
        row(a, rv, 1).performClick();          // 肺癌 was passed in: locked
        row(a, rv, 2).performClick();          // 胃癌 chosen
        // Finish stores the locked tag that was passed in together with the new choice, in that
        // order, and closes the screen.
        a.findViewById(R.id.tv_finish).performClick();
        assertEquals("[肺癌, 胃癌]", names(CommonUtils.getDiseaseTag()));
        assertTrue(a.isFinishing());
    }

    @Test
    public void imageViewerShowsPageOfTotalFromGivenPosition() {
        // Three pages, opened at position 1.
        ArrayList<String> urls = new ArrayList<>(Arrays.asList(server.url() + "/a.png", server.url() + "/b.png", server.url() + "/c.png"));
        Activity a = Robolectric.buildActivity(MultiImageViewerActivity.class, new Intent(app, MultiImageViewerActivity.class)
                .putStringArrayListExtra("imageUrls", urls).putExtra("position", 1)).setup().get();
        ViewPager pager = a.findViewById(R.id.viewPager);
        assertEquals(1, pager.getCurrentItem());
        // The page label is one-based, so position 1 of 3 shows 2, and changing the page to 2
        // updates the label to 3.
        assertEquals("2", ((TextView) a.findViewById(R.id.currentPage)).getText().toString());
        assertEquals("3", ((TextView) a.findViewById(R.id.totalCount)).getText().toString());
        pager.setCurrentItem(2);
        assertEquals("3", ((TextView) a.findViewById(R.id.currentPage)).getText().toString());
    }

    @Test
    public void webFileDisplayLoadsTheGivenUrlAndLeftButtonCloses() {
        String url = server.url() + "/doc.pdf";
        Activity a = Robolectric.buildActivity(WebFileDisplayActivity.class,
                new Intent(app, WebFileDisplayActivity.class).putExtra("url", url)).setup().get();
        WebView web = a.findViewById(R.id.webview);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // The right button stays hidden until a file has been downloaded.
        assertEquals(View.GONE, a.findViewById(R.id.btn_right).getVisibility());
        a.findViewById(R.id.btn_left).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void pageDownloadShowsTheFileAndOpensItElsewhereReadableWithItsType() throws Exception {
        // Every request gets the four-byte body word, which stands for the downloaded file.
        server.answer = req -> "word";
        Activity a = Robolectric.buildActivity(WebFileDisplayActivity.class,
                new Intent(app, WebFileDisplayActivity.class).putExtra("url", server.url() + "/page")).setup().get();
        WebView web = a.findViewById(R.id.webview);
        // The download listener gets a .docx url with an empty mimetype and a length of 4, so the
        // type checked below has to come from the file extension.
        shadowOf(web).getDownloadListener().onDownloadStart(server.url() + "/report.docx", "", "", "", 4);
        // The right button appears once the file has been fetched.
        LocalServer.until(() -> a.findViewById(R.id.btn_right).getVisibility() == View.VISIBLE);
        Finger.tap(a.findViewById(R.id.btn_right));
        Intent open = shadowOf(a).getNextStartedActivity();
        // The open Intent must grant read permission on its uri and carry the Word document type
        // derived from the .docx extension.
        assertTrue((open.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("application/vnd.openxmlformats-officedocument.wordprocessingml.document", open.getType());
    }

    @Test
    public void proxyActivityForwardsLifeAndResultToOneCallbackThenCloses() {
        final List<String> calls = new ArrayList<>();
        // A dynamic proxy records each callback name, adding the request and result codes for
        // onActivityResult; it answers true to any boolean-returning method and null to the rest.
        IProxyActivityLife life = (IProxyActivityLife) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{IProxyActivityLife.class}, (p, m, args) -> {
                    calls.add(m.getName() + (m.getName().equals("onActivityResult") ? " " + args[1] + "/" + args[2] : ""));
                    return m.getReturnType() == boolean.class ? Boolean.TRUE : null;
                });
        // create registers the callback under a tag and starts ProxyActivity with an Intent that
        // carries it.
        ProxyActivity.create(app, life);
        Intent started = shadowOf(app).getNextStartedActivity();
        ProxyActivity proxy = Robolectric.buildActivity(ProxyActivity.class, started).setup().get();
        // Creating the activity forwards created, started and resumed in that order.
        assertEquals("[onActivityCreated, onActivityStarted, onActivityResumed]", calls.toString());
        Intent pick = new Intent(app, DeveloperActivity.class);
        proxy.startActivityForResult(pick, 7);
        // The simulated result for request 7 is forwarded to the callback, and the proxy then
        // finishes.
        shadowOf(proxy).receiveResult(pick, Activity.RESULT_OK, null);
        assertTrue(calls.toString(), calls.contains("onActivityResult 7/" + Activity.RESULT_OK));
        assertTrue(proxy.isFinishing());

        // the callback is handed out once: a second proxy with the same tag finds none
        calls.clear();
        // Reusing the same Intent finds no callback, so the new proxy finishes at once and
        // forwards nothing.
        assertTrue(Robolectric.buildActivity(ProxyActivity.class, started).setup().get().isFinishing());
        assertTrue(calls.isEmpty());
    }

    /** A light app whose page loads are recorded; its setTitle answers the page itself. */
    public static class Light extends LightAppActivity<LightJSBridge> {
        final List<String> loaded = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Overriding loadUrl records each call instead of loading, so calls back into the page
            // can be counted.
            WebView web = new WebView(this) {
                @Override
                public void loadUrl(String url) {
                    loaded.add(url);
                }
            };
            setContentView(web);
            setWebview(web);
        }

        public static class Bridge implements LightJSBridge {
            public void setTitle(LightAppNativeRequest request, LightAppNativeResponse response) {
                // The bridge answers the request itself by calling loadResult on the response.
                response.loadResult();
            }
        }

        public LightJSBridge getLightBridge() { return new Bridge(); }
        public void setLightTitle(String title) { }
        public void setTitleRightButton(String title, String rightId) { }
        public void showShareBtn(String link, String title) { }
    }

    @Test
    public void bridgeMethodThatAnswersItselfCallsThePageBackOnce() {
        Light a = Robolectric.buildActivity(Light.class).setup().get();
        // The url is the bridge scheme followed by setTitle:7, which the client should route to
        // the bridge's setTitle.
        a.getWebviewClient().process(LightAppWebViewClient.SCHEMA + "setTitle:7");
        shadowOf(Looper.getMainLooper()).idle();
        // Draining the main looper lets any posted call run, so exactly one loadUrl shows that the
        // page was called back only once.
        assertEquals(a.loaded.toString(), 1, a.loaded.size());
    }

    @Test
    public void bottomListRestoredWithoutItsItemsAndListenerCloses() {
        ActivityController<DeveloperActivity> c = Robolectric.buildActivity(DeveloperActivity.class).setup();
        // The list has one item and a null listener.
        DialogUtil.showBottomListDialog(c.get(), Arrays.asList(new ListItem("拍照", 1)), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(c.get().getSupportFragmentManager().findFragmentByTag("BottomListDialogFragment"));
        // recreate rebuilds the activity as after a configuration change. The restored fragment
        // has neither its items nor its listener, and it has to close itself, so it is no longer
        // found under its tag.
        c.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(c.get().getSupportFragmentManager().findFragmentByTag("BottomListDialogFragment"));
    }
}
