package com.bellalia.net;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Net 网络框架入口类
 */
public class DcNet {

    /**
     * 初始化网络请求的配置。
     *
     * @param configuration {@link DCHttpConfiguration}。
     */
    public static void init(DCHttpConfiguration configuration){
        DCHttpManager.getInstance().init(configuration);
    }

    public static void init(){
        DCHttpManager.getInstance().init();
    }

    /**
     * Net 与 Fragment 绑定。
     *
     * @param fragment {@link Fragment}。
     */
    public static RequestLife with(Fragment fragment){
        return new RequestLife(fragment);
    }

    /**
     * Net 与 Activity 绑定。
     *
     * @param activity {@link Activity}。
     */
    public static RequestLife with(Activity activity){
        return new RequestLife(activity);
    }

   public static RequestLife with(Context context) {
        return new RequestLife(context);
    }

    /**
     * Net 与 任意 含有上下文的类 绑定。
     *
     * @param httpContext 任意类实现 {@link DcHttpContext}。
     */
    public static RequestLife with(DcHttpContext httpContext){
        return new RequestLife(httpContext);
    }

}
