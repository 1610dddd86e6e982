/*
 * Base module entry. init stores the Application in a static field, registers a lifecycle callback
 * that counts started activities to report foreground and background switches, and then calls
 * onVirtualCreate. All other hooks are empty defaults: onEventDispatch reports the event as
 * unhandled and the table version is 0, so a module overrides only what it uses.
 */
package com.bellalia.router.simpleImpl;

import android.app.Activity;
import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.bellalia.router.dcrouter.services.IDApplicationLike;

/**
 * 模块入口的基础实现。RouterDispatch 对每个模块依次调用 init、onCreateOnUI（主线程）和
 * onCreateOnThread（appinit 线程）；init 记下 Application，跟踪前后台切换，再交给 onVirtualCreate。
 */
public abstract class DApplicationLike implements IDApplicationLike {
    /**
     * 当前 Application，DcApplication.onCreate 最先设置
     */
    public static Application app;

    /**
     * 处于 started 状态的 Activity 数，由 0 变 1 为回到前台，由 1 变 0 为进入后台
     */
    private int startedCount;

    @Override
    public void init(Application application) {
        app = application;
        application.registerActivityLifecycleCallbacks(new SimpleActivityLifeCallBack() {
            @Override
            public void onActivityStarted(Activity activity) {
                // The post-increment tests the old count, so only the step from 0 to 1 reports
                // foreground; two activities starting in a row give one call.
                if (startedCount++ == 0)
                    onAppForeGround(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The guard keeps the count from going below zero when a stop arrives without a
                // counted start, such as for an activity started before this callback was
                // registered.
                if (startedCount > 0 && --startedCount == 0)
                    onAppBackGroup(activity);
            }
        });
        // Runs after the callback is registered, so activities started from onVirtualCreate are
        // counted.
        onVirtualCreate(application);
    }

    /**
     * 模块的初始化，在 init 中调用
     */
    public void onVirtualCreate(Application application) {
    }

    @Override
    public void onCreateOnUI(Application application) {
    }

    @Override
    public void onCreateOnThread(Application application) {
    }

    /**
     * 应用回到前台，activity 为第一个可见的界面
     */
    public void onAppForeGround(Activity activity) {
    }

    /**
     * 应用进入后台，activity 为最后一个不再可见的界面
     */
    public void onAppBackGroup(Activity activity) {
    }

    @Override
    public boolean onEventDispatch(Event event, String key, Object... extra) {
        return false;
    }

    @Override
    public void onOrmCreate(SQLiteDatabase db, Object connect) {
    }

    @Override
    public void onOrmUpgrade(SQLiteDatabase db, Object connect, int oldVersion, int newVersion) {
    }

    @Override
    public int getOrmVersion() {
        return 0;
    }
}
