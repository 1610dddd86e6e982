/*
 * Robolectric tests for the stored user behind DcUserDB and UserOpHandle. Before each test the
 * static context field is cleared by reflection and the cached user is dropped, so no state
 * carries over from an earlier test. A listener is also registered that records the token of each
 * user change. Saving with the flag 123456 notifies the listener and writes a file in the app's
 * files directory. Clearing the cache then forces reads to come from that file. A save with
 * another flag, or an edit to the object getUser returns, is expected to leave the stored user
 * unchanged.
 */
package com.bellalia.dcuser.model.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bellalia.dcuser.interfaces.UserListener;
import com.bellalia.dcuser.model.bean.DcUser;
import com.bellalia.router.simpleImpl.DApplicationLike;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The stored user: saved with the permission flag, read back by token and id. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DcUserDBTest {
    /**
     * Tokens in notification order, so "[tk1]" means exactly one change was reported.
     */
    private final List<String> changes = new ArrayList<>();
    private final UserListener listener = new UserListener() {
        @Override
        public void onUserChange(DcUser newUser) {
            changes.add(newUser.commonUser.token);
        }
    };

    @Before
    public void setUp() throws Exception {
        DApplicationLike.app = RuntimeEnvironment.getApplication(); // as DcApplication.onCreate does
        // The static field is set to null through reflection, so DcUserDB cannot keep a context
        // from an earlier test.
        Field context = DcUserDB.class.getDeclaredField("context");
        context.setAccessible(true);
        context.set(null, null);
        UserOpHandle.cacheUser = null;
        // The listener list is static, so the listener is removed in tearDown to avoid counting
        // changes from other tests.
        DcUserDB.addUserListener(listener);
    }

    @After
    public void tearDown() {
        DcUserDB.removeUserListener(listener);
        UserOpHandle.cacheUser = null;
    }

    private static DcUser user(String token, String userId) {
        DcUser user = new DcUser();
        user.commonUser.token = token;
        user.commonUser.userId = userId;
        return user;
    }

    @Test
    public void savedUserIsReadBackFromTheFile() {
        user("tk1", "u1").save(123456L);
        assertEquals("[tk1]", changes.toString());
        UserOpHandle.cacheUser = null; // as after the cached user was collected
        assertEquals("tk1", DcUserDB.getToken());
        assertEquals("u1", DcUserDB.getUserId());
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), UserOpHandle.FILE_NAME).exists());
    }

    @Test
    public void wrongFlagAndCopiesLeaveTheStoredUserAlone() {
        user("tk1", "u1").save(123456L);
        // Flag 1 instead of 123456: the asserts below expect neither a notification nor an
        // overwrite of tk1/u1.
        user("evil", "u2").save(1L);
        // The token must still read "tk1" afterwards, so getUser is expected to hand out an object
        // separate from the stored user.
        DcUserDB.getUser().commonUser.token = "edited";
        assertEquals("[tk1]", changes.toString());
        assertEquals("tk1", DcUserDB.getToken());
        // With the cache cleared, the user id is read from the file, which shows the rejected save
        // did not reach it either.
        UserOpHandle.cacheUser = null;
        assertEquals("u1", DcUserDB.getUserId());
    }
}
