package com.bellalia.common;

import android.app.Activity;

/**
 * Business hooks the host application registers through BellaLiaApplication.setCallBack.
 */
public interface BellaliaBusinessCallBack {
    /**
     * 退出登录（被挤下线、token失效时调用）
     */
    void LoginOutApp(Activity activity);

    /**
     * 应用内更新
     */
    void updateApp(Activity activity);
}
