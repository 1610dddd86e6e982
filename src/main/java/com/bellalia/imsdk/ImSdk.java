package com.bellalia.imsdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bellalia.imsdk.db.ImDbHelper;
import com.bellalia.imsdk.db.ImTaskDbHelper;
import com.bellalia.imsdk.db.dao.CommonUserInfoDao;
import com.bellalia.imsdk.db.dao.GroupUserInfoDao;
import com.bellalia.imsdk.net.ImPolling;
import com.bellalia.imsdk.net.PollingURLs;
import com.bellalia.imsdk.out.ImObserverManager;
import com.bellalia.imsdk.out.OnImSdkListener;
import com.bellalia.router.simpleImpl.DApplicationLike;

/**
 * Entry of the IM module: holds the application context and the signed-in user (token, id, name,
 * avatar) that every IM request and the per-user database read.
 */
public class ImSdk {
    private static final String SP_NAME = "im_sdk_user";

    private static ImSdk instance;

    public Context context;
    public String accessToken;
    public String userId;
    public String userName;
    public String userNick;
    public String userAvatar;

    private ImSdk() {
    }

    public static synchronized ImSdk getInstance() {
        if (instance == null) {
            instance = new ImSdk();
        }
        if (instance.context == null && DApplicationLike.app != null) {
            instance.init(DApplicationLike.app);
        }
        return instance;
    }

    /**
     * Gives the SDK the application context and restores the user kept by the last initUser.
     */
    public void init(Context ctx) {
        this.context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        if (userId == null) {
            SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
            accessToken = sp.getString("accessToken", null);
            userId = sp.getString("userId", null);
            userName = sp.getString("userName", null);
            userNick = sp.getString("userNick", null);
            userAvatar = sp.getString("userAvatar", null);
        }
    }

    /**
     * Keeps the signed-in user (also across restarts) and starts the message polling for it. A
     * different user gets its own database.
     */
    public void initUser(String accessToken, String userId, String userName, String userNick,
                         String userAvatar) {
        boolean changed = !TextUtils.equals(this.userId, userId);
        this.accessToken = accessToken;
        this.userId = userId;
        this.userName = userName;
        this.userNick = userNick;
        this.userAvatar = userAvatar;
        if (changed) {
            // DAOs bound to the previous user's database must be rebuilt.
            ImDbHelper.closeHelper();
            ImTaskDbHelper.closeHelper();
            CommonUserInfoDao.instance = null;
            GroupUserInfoDao.instance = null;
        }
        saveUser();
        if (!TextUtils.isEmpty(userId)) {
            ImPolling.getInstance().start();
        }
    }

    /**
     * Forgets the signed-in user and stops polling.
     */
    public void logout() {
        ImPolling.getInstance().stop();
        accessToken = null;
        userId = null;
        userName = null;
        userNick = null;
        userAvatar = null;
        ImDbHelper.closeHelper();
        ImTaskDbHelper.closeHelper();
        CommonUserInfoDao.instance = null;
        GroupUserInfoDao.instance = null;
        saveUser();
    }

    public void changeAvatar(String avatar) {
        this.userAvatar = avatar;
        saveUser();
    }

    /**
     * The server address changed: IM requests go to the new one.
     */
    public void changeIp(String ip) {
        PollingURLs.setBaseUrl(ip);
    }

    public OnImSdkListener getImSdkListener() {
        OnImSdkListener listener = ImObserverManager.imSdkListener;
        return listener != null ? listener : new OnImSdkListener();
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(accessToken);
    }

    private void saveUser() {
        if (context == null) {
            return;
        }
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
                .putString("accessToken", accessToken)
                .putString("userId", userId)
                .putString("userName", userName)
                .putString("userNick", userNick)
                .putString("userAvatar", userAvatar)
                .apply();
    }
}
