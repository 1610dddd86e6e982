package com.bellalia.mdt;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.view.ViewPager;

import com.alibaba.fastjson.JSON;
import com.bellalia.common.AppConfig;
import com.bellalia.common.Finger;
import com.bellalia.community.activity.ArticleDetailActivity;
import com.bellalia.community.data.impl.CmmHomeRepertory;
import com.bellalia.community.data.impl.local.CmmHomeLocalImpl;
import com.bellalia.community.model.results.CommunityHomeResult;
import com.bellalia.edc.activity.DoctorInfoActivity;
import com.bellalia.imsdk.ImSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Screens opened by name through JumpHelper (the com.bellalia.common.jumphelper action) reach the
 * app's screens, from an article by a doctor (user 7) in the column c2.
 */
@RunWith(RobolectricTestRunner.class)
public class JumpTest extends LocalServerTest {
    private static final String TOPIC = "{\"resultCode\":\"1\",\"data\":{\"id\":\"t1\",\"title\":\"Hello\",\"createUserId\":\"7\","
            + "\"createUserName\":\"Ann\",\"userType\":3,\"columnId\":\"c2\",\"columnName\":\"高血压\",\"createTime\":1000}}";
    private static final String COLUMNS = "[{\"id\":\"c1\",\"name\":\"推荐\",\"sign\":0},{\"id\":\"c2\",\"name\":\"高血压\",\"sign\":1}]";

    private ArticleDetailActivity article;

    @Before
    public void openArticle() throws Exception {
        ImSdk.getInstance().initUser("tok", "u1", "Dr Li", "li", null);
        // edc and the community add ":80/..." to the typed address, so it ends in a path here
        AppConfig.changeIp(RuntimeEnvironment.getApplication(), AppConfig.ipModels.get(AppConfig.DEBUG_IP_POSTION).setDebugIp(base + "/"));
        reply = p -> p.endsWith("getTopicDetail") ? TOPIC
                : p.endsWith("getReplyList") ? "{\"resultCode\":\"1\",\"data\":{\"total\":0,\"pageData\":[]}}"
                : p.endsWith("doctor/getIntro") ? "{\"resultCode\":1,\"data\":{}}"
                : p.endsWith("getColumnsForMobile") ? "{\"resultCode\":\"1\",\"data\":" + COLUMNS + "}"
                : "{\"resultCode\":\"1\",\"data\":null}";
        // the columns as an earlier run kept them (the article's column link is live for known columns)
        new CmmHomeLocalImpl().saveProgramData(JSON.parseArray(COLUMNS, CommunityHomeResult.Data.class).subList(1, 2));
        CmmHomeRepertory.isCacheOutOfTime = true;
        article = Robolectric.buildActivity(ArticleDetailActivity.class,
                new Intent().putExtra("topicId", "t1")).setup().get();
        waitFor(() -> article.findViewById(R.id.zixun_btn).isShown());
    }

    /** 咨询 opens the doctor's info screen, which asks the server for that doctor. */
    @Test
    public void consultOpensTheDoctorsInfo() throws Exception {
        Finger.tap(article.findViewById(R.id.zixun_btn));
        Activity info = follow(article);
        assertTrue(info instanceof DoctorInfoActivity);
        waitFor(() -> request("/", "doctor/basicInfo") != null);
        assertTrue(request("/", "doctor/basicInfo").contains("doctorId=7"));
    }

    /** The column link opens the community home, which loads its columns from the server. */
    @Test
    public void columnLinkOpensTheCommunityHome() throws Exception {
        Finger.tap(article.findViewById(R.id.subject_txt));
        assertTrue(article.isFinishing());
        Activity home = follow(article);
        ViewPager columns = home.findViewById(R.id.page_view);
        waitFor(() -> columns.getAdapter() != null && columns.getAdapter().getCount() == 2);
        assertNotNull(request("/", "getColumnsForMobile"));
    }

    private String request(String prefix, String part) {
        synchronized (requests) {
            for (String r : requests) if (r.startsWith(prefix) && r.contains(part)) return r;
        }
        return null;
    }

    /** The jump the caller sent: the activity that answers it opens the named screen and closes. */
    private static Activity follow(Activity caller) throws Exception {
        Intent jump = shadowOf(caller).getNextStartedActivity();
        ResolveInfo answer = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(jump, 0);
        assertNotNull("nothing answers " + jump, answer);
        Activity helper = Robolectric.buildActivity(Class.forName(answer.activityInfo.name).asSubclass(Activity.class), jump)
                .setup().get();
        assertTrue(helper.isFinishing());
        Intent next = shadowOf(helper).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
    }
}
