/*
 * Base application that stores the context in Cts, builds the environment config, sets the cache
 * path, starts the common SDK and sets the analytics scenario. It exposes the application instance
 * and a business callback statically.
 */
package com.bellalia.common;

import android.app.Application;

import com.bellalia.common.http.BaseAction;
import com.bellalia.common.utils.CacheManager;
import com.bellalia.router.DcApplication;
import com.umeng.analytics.MobclickAgent;

public class BellaLiaApplication extends DcApplication {

    @Deprecated
    protected boolean skipAppLike;

    /**
     * Null until a subclass calls setCallBack.
     */
    private static BellaliaBusinessCallBack callBack;

    public static Application getUniqueInstance() {
        return app;
    }

    public static BellaliaBusinessCallBack getCallBackInstance() {
        return callBack;
    }

    protected void setCallBack(BellaliaBusinessCallBack callBack) {
        BellaLiaApplication.callBack = callBack;
    }

    @Override
    public void onCreate() {
        // Set before super.onCreate, so Cts.getContext already returns this context while the
        // parent class starts up.
        Cts.setContext(this);
        super.onCreate();
        AppConfig.init();
        // 下载本地存储路径
        CacheManager.setSysCachePath(getCacheDir().getPath());
        DCommonSdk.initSdk(getBaseContext(), BaseAction.getAgentInfo(getPackageName(), false), BaseAction.getAgentInfo(getPackageName(), true));
        initUMENG();
    }

    protected void initUMENG() {
        /****************友盟设置********************/
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
    }

    @Override
    public boolean isDebug() {
        return false;
    }
}
