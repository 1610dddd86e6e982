/*
 * Module startup hook driven by the DApplicationLike lifecycle. It repeats the base application's
 * setup (environment list, cache path, common SDK, analytics scenario) and then configures the
 * global ImageLoader. onVirtualCreate does most of the work, onCreateOnUI stores the context in
 * Cts, and moving to the background posts a BackgroundEvent on the default EventBus.
 */
package com.bellalia.common;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.DisplayMetrics;

import com.bellalia.common.bean.BackgroundEvent;
import com.bellalia.common.consts.UserMapConst;
import com.bellalia.common.http.BaseAction;
import com.bellalia.common.json.PageTemplate;
import com.bellalia.common.toolbox.CommonUiToolsOld;
import com.bellalia.common.utils.CacheManager;
import com.bellalia.router.simpleImpl.DApplicationLike;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.pqixing.annotation.LaunchAppLike;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * <h1>描述</h1>
 * <p>
 * <p>common基础服务初始化</p>
 */
@LaunchAppLike
public class CommonAppLike extends DApplicationLike {
    @Override
    public String getModuleName() {
        return "CommonAppLike";
    }

    @Override
    public void onVirtualCreate(Application application) {
        // Builds the environment list and network client. This does nothing if
        // BellaLiaApplication.onCreate already ran it.
        AppConfig.init();
        // 下载本地存储路径
        CacheManager.setSysCachePath(application.getCacheDir().getPath());
        DCommonSdk.initSdk(application.getBaseContext(), BaseAction.getAgentInfo(application.getPackageName(), false), BaseAction.getAgentInfo(application.getPackageName(), true));
        /****************友盟设置********************/
        MobclickAgent.setScenarioType(application, MobclickAgent.EScenarioType.E_UM_NORMAL);
        String userMapTag = UserMapConst.TAG;
        //以下类引用顺序不可变
        String pageTemplateTag = PageTemplate.TAG;
        CommonUiToolsOld.class.getName();
        // Default options for every load that passes no options of its own. RGB_565 stores 2 bytes
        // per pixel instead of the 4 of ARGB_8888, so a 720×720 image takes about 1 MB instead of
        // 2 MB, but without transparency. The same default head drawable covers an empty URI, a
        // failure and loading.
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .resetViewBeforeLoading(true)
                .displayer(new RoundedBitmapDisplayer(360))
                .showImageForEmptyUri(R.drawable.ic_default_head)
                .showImageOnFail(R.drawable.ic_default_head)
                .showImageOnLoading(R.drawable.ic_default_head)
                .build();

        final Resources resources = application.getResources();
        // The screen size is passed to diskCacheExtraOptions, which caps the size of bitmaps
        // written to the disk cache at the screen's width and height.
        DisplayMetrics dm = resources.getDisplayMetrics();

        //创建配置ImageLoader(所有的选项都是可选的,只使用那些你真的想定制)，这个可以设定在APPLACATION里面，设置为全局的配置参数
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(application).defaultDisplayImageOptions(defaultOptions)
                .diskCache(new UnlimitedDiskCache(new File(Environment.getExternalStorageDirectory() + "/Android/data/" + app.getPackageName() + "/pictures")))//自定义缓存路径
                .discCacheSize(50 * 1024 * 1024) // 50 Mb sd卡(本地)缓存的最大值
                .discCacheFileNameGenerator(new Md5FileNameGenerator())// 将保存的时候的URI名称用MD5 加密
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .threadPoolSize(4)
                .diskCacheExtraOptions(dm.widthPixels, dm.heightPixels, null)
                .build();
        //开始构建
        ImageLoader.getInstance().init(config);
    }


    @Override
    public void onCreateOnUI(Application app) {
        // Cts may already hold the context from BellaLiaApplication.onCreate; this call overwrites
        // it with the same application.
        Cts.setContext(app);
    }


    @Override
    public void onAppBackGroup(Activity activity) {
        super.onAppBackGroup(activity);
        // Posted after the parent class has handled the transition.
        EventBus.getDefault().post(new BackgroundEvent());
    }

    @Override
    public void onCreateOnThread(Application application) {

    }
}
