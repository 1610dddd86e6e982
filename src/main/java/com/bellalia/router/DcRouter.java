package com.bellalia.router;

import android.app.Application;
import android.util.Log;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Method;

/**
 * 路由入口，包装 ARouter
 */
public class DcRouter {
    public static final String TAG = "DcRouter";
    /**
     * Package and prefix of the tables arouter-compiler generates: ARouter's own module
     * (arouterapi) and this app's (-AAROUTER_MODULE_NAME=app).
     */
    private static final String ROUTES = "com.alibaba.android.arouter.routes.ARouter$$";
    private static final String[] MODULES = {"arouterapi", "app"};
    private static final String[] TABLES = {"Root$$", "Providers$$", "Interceptors$$"};

    public static void init(Application app) {
        registerTables();
        ARouter.init(app);
    }

    public static void openDebug() {
        ARouter.openDebug();
    }

    public static void openLog() {
        ARouter.openLog();
    }

    public static Postcard build(String path) {
        return ARouter.getInstance().build(path);
    }

    /**
     * On a device ARouter finds the generated tables by scanning the app's dex files; where there
     * is no dex (Robolectric) it finds none. Each table is handed to LogisticsCenter's register,
     * the entry that ARouter's register plugin uses, before ARouter.init looks up its own
     * interceptor service. Registering a table twice only puts the same entries again.
     */
    private static void registerTables() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String module : MODULES) {
                for (String table : TABLES) {
                    String className = ROUTES + table + module;
                    try {
                        Class.forName(className);
                    } catch (ClassNotFoundException e) {
                        continue;// 该模块没有这种表
                    }
                    register.invoke(null, className);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "registerTables: ", e);
        }
    }
}
