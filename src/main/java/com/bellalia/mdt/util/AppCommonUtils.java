package com.bellalia.mdt.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bellalia.common.AppConfig;
import com.bellalia.common.AppManager;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.mdt.MyApplication;
import com.bellalia.mdt.activity.main.LoginActivity;

/**
 * Logging out and switching the server environment.
 */
public class AppCommonUtils {

    /**
     * AppConfig positions of the entries in the login screen's environment sheet: 正式环境(默认),
     * 开发环境, 3.62环境 (a typed address: the debug entry), 生产测试环境, 测试环境.
     */
    private static final int[] ENV_POSITIONS = {5, 1, AppConfig.DEBUG_IP_POSTION, 4, 3};

    /**
     * Forgets the signed-in user (IM included), closes every screen and opens the login screen.
     */
    public static void logout() {
        MyApplication app = MyApplication.getInstance();
        ImSdk.getInstance().logout();
        SpUtils.clearUser();
        app.mUserInfo = null;
        AppManager.getAppManager().finishAllActivity();
        Intent intent = new Intent(app, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        app.startActivity(intent);
    }

    /**
     * Switches to the environment at index of the login screen's sheet. The typed-address entry
     * asks for the address in a dialog first. An unknown index keeps the current environment.
     */
    public static void changeEvn(int index) {
        if (index < 0 || index >= ENV_POSITIONS.length) {
            return;
        }
        Activity current = AppManager.getAppManager().currentActivity();
        Context context = current != null ? current : MyApplication.getInstance();
        AppConfig.changeEnviNotNotice(ENV_POSITIONS[index], context);
    }
}
