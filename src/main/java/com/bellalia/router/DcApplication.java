/*
 * A base application whose onCreate stores itself in two static fields, turns on router debug and
 * logging when isDebug is true, loads the module application-likes, then initializes DcRouter.
 */
package com.bellalia.router;

import android.app.Application;
import android.support.multidex.MultiDexApplication;

import com.bellalia.router.simpleImpl.DApplicationLike;

public abstract class DcApplication extends MultiDexApplication{
    public static final String TAG = "DcApplication";
    protected static Application app;
    @Override
    public void onCreate() {
        super.onCreate();
        // This must be set before checkIfLikeLoad, which hands DApplicationLike.app to each
        // module's init.
        DApplicationLike.app = this;
        app = this;
        //开启DcRouter 调试功能
        if(isDebug()) {
            DcRouter.openDebug();
            DcRouter.openLog();
        }
        //检查即将装载的模块
        RouterDispatch.checkIfLikeLoad();
        //初始化
        DcRouter.init(this);
    }

    //是否为调试模式
    public abstract boolean isDebug();
}
