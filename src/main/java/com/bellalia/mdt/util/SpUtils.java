package com.bellalia.mdt.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.bellalia.dcuser.model.bean.DcUser;
import com.bellalia.dcuser.model.data.DcUserDB;
import com.bellalia.edc.entity.LoginRegisterResult;
import com.bellalia.mdt.MyApplication;

/**
 * The app's own preferences: last login phone, push token, language and accent, environment
 * index, and the signed-in user (token plus the login result as JSON). The user also goes to the
 * app's user store (DcUserDB), where the medicine, pay and community modules read it through UserInfo.
 */
public class SpUtils {
    private static final String SP_NAME = "mdt_sp";
    private static final String KEY_TOKEN = "access_token";
    private static final String KEY_USER = "login_user";
    /** The flag DcUserDB asks of its writers (UserPermission). */
    private static final long USER_STORE_FLAG = 123456L;

    public static SharedPreferences getSp() {
        return MyApplication.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor edit() {
        return getSp().edit();
    }

    /**
     * Keeps the token and the login result, so the next start finds the user signed in.
     */
    public static void saveUser(String accessToken, LoginRegisterResult result) {
        if (result != null && !TextUtils.isEmpty(accessToken)) {
            result.access_token = accessToken;
        }
        edit().putString(KEY_TOKEN, accessToken)
                .putString(KEY_USER, result == null ? null : JSON.toJSONString(result))
                .apply();
        DcUser user = new DcUser();
        user.commonUser.token = accessToken;
        if (result != null) {
            user.commonUser.userId = result.userId;
            if (result.user != null) {
                user.commonUser.name = result.user.name;
                user.commonUser.telephone = result.user.telephone;
                user.commonUser.headPic = result.user.headPicFileName;
                user.commonUser.userType = String.valueOf(result.user.userType);
            }
        }
        user.save(USER_STORE_FLAG);
    }

    /**
     * Stores the changed login result under the token it already holds.
     */
    public static void saveUser(LoginRegisterResult result) {
        String token = result != null && !TextUtils.isEmpty(result.access_token)
                ? result.access_token : getToken();
        saveUser(token, result);
    }

    /**
     * The stored login result, or null when nobody is signed in.
     */
    public static LoginRegisterResult getUser() {
        String json = getSp().getString(KEY_USER, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JSON.parseObject(json, LoginRegisterResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getToken() {
        return getSp().getString(KEY_TOKEN, null);
    }

    /**
     * Forgets the signed-in user; the other settings (last phone, language) stay.
     */
    public static void clearUser() {
        edit().remove(KEY_TOKEN).remove(KEY_USER).apply();
        DcUserDB.getUserHandle(DcUser.class).edit(USER_STORE_FLAG).delete().commit();
    }
}
