/*
 * Checks RouterDispatch start-up under Robolectric, with BellaLiaApplication as the application.
 * The first test reads back the modules that application start built, and checks that a later
 * checkIfLikeLoad keeps the same instances. The second test drives initLike by hand, with a
 * main-thread handler and an "appinit" worker handler, and uses RecordingLike to log which thread
 * runs each callback. RecordingLike.calls is static, so the second test clears it before use.
 */
package com.bellalia.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.bellalia.common.BellaLiaApplication;
import com.bellalia.common.CommonAppLike;
import com.bellalia.openbridges.app.OpenBridgesLike;
import com.bellalia.router.dcrouter.services.IDApplicationLike;
import com.bellalia.router.simpleImpl.Event;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pqixing.moduleapi.IApplicationLike;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Module start-up: the application's onCreate (DcApplication) builds each @LaunchAppLike class of
 * QLaunchManager.likes once and runs its start callbacks. Needs the common part compiled.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BellaLiaApplication.class)
public class RouterDispatchTest {

    @Test
    public void applicationStartBuildsEachModuleOnce() {
        IDApplicationLike common = RouterDispatch.findModuleByName("CommonAppLike");
        assertTrue(common instanceof CommonAppLike);
        assertTrue(RouterDispatch.findModuleByName("OpenBridges") instanceof OpenBridgesLike);
        assertTrue("CommonAppLike.init ran", ImageLoader.getInstance().isInited());
        RouterDispatch.checkIfLikeLoad();
        // The same instance comes back after checkIfLikeLoad, so a second load does not build the
        // modules again.
        assertSame(common, RouterDispatch.findModuleByName("CommonAppLike"));
        // Exactly the two modules looked up above; a duplicate build would raise this count.
        assertEquals(2, RouterDispatch.findAllModule().size());
        // web views ask the modules first; none takes a plain URL
        assertFalse(RouterDispatch.onEventDispatch(Event.URL, "https://example.org/page"));
    }

    public static class RecordingLike implements IApplicationLike {
        /**
         * Synchronized because entries arrive from both the main thread and the appinit thread.
         */
        static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

        private static String where() {
            // The main looper is labelled "main" whatever its thread is named, and any other
            // thread by its own name, e.g. "appinit" for the worker below.
            return Looper.myLooper() == Looper.getMainLooper() ? "main" : Thread.currentThread().getName();
        }

        @Override
        public String getModuleName() {
            return "Recording";
        }

        @Override
        public void init(Application application) {
            calls.add("init@" + where());
        }

        @Override
        public void onCreateOnUI(Application application) {
            calls.add("ui@" + where());
        }

        @Override
        public void onCreateOnThread(Application application) {
            calls.add("thread@" + where());
        }
    }

    @Test
    public void initLikeRunsCallbacksInOrderOnTheirThreadsAndSkipsMissingClasses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HandlerThread appinit = new HandlerThread("appinit");
        appinit.start();
        Handler ui = new Handler(Looper.getMainLooper()), work = new Handler(appinit.getLooper());
        // A class name that cannot be loaded gives null instead of an exception.
        assertNull(RouterDispatch.initLike(ui, work, app, "com.bellalia.missing.NoSuchLike"));
        // Cleared here so that the expected list holds only the calls of the next initLike.
        RecordingLike.calls.clear();
        assertTrue(RouterDispatch.initLike(ui, work, app, RecordingLike.class.getName()) instanceof RecordingLike);
        final CountDownLatch ran = new CountDownLatch(1);
        // This is posted after initLike queued onCreateOnThread on appinit, and a Looper runs
        // messages in posting order, so once this countdown runs the thread callback has run too.
        work.post(ran::countDown);
        assertTrue(ran.await(10, TimeUnit.SECONDS));
        appinit.quitSafely();
        // Expected order: init and then the UI callback, both on main, then the thread callback on
        // appinit.
        assertEquals("[init@main, ui@main, thread@appinit]", RecordingLike.calls.toString());
    }
}
