/*
 * Each getter goes through get, which reads the preference stored under its key and asks
 * fromUserStore only when that value is empty. A value set here therefore wins over the user
 * store, and setting it to "" or null lets the store value show again. The company, company point
 * and open id keys have no store fallback, so they read as "" until they are set. getIP stands
 * apart and reads the server address from MedicineApplication.
 */
package com.bellalia.common.media.config;

import android.content.Context;

import android.text.TextUtils;

import com.bellalia.common.media.utils.MedicineApplication;
import com.bellalia.dcuser.model.bean.DcUser;
import com.bellalia.dcuser.model.data.DcUserDB;
import com.bellalia.common.media.utils.SharedPreferenceUtil;

/**
 * The signed-in user as the medicine, pay and community modules see it. Values set here live in
 * SharedPreferenceUtil, so they survive restarts; id, session, name, head picture, phone and user
 * type not set here are read from the app's user store (DcUserDB).
 */
public class UserInfo {
    /**
     * These strings serve both as preference keys and as the switch labels in fromUserStore.
     * Changing a value orphans whatever was saved under the old key.
     */
    public static final String KEY_ID = "id";
    public static final String KEY_SESSION = "session";
    public static final String KEY_USER_TYPE = "userType";
    public static final String KEY_HEAD_URL = "headUrl";
    public static final String KEY_PHONE = "phone";
    public static final String KEY_NAME = "name";
    public static final String KEY_COMPANY_ID = "companyId";
    public static final String KEY_OPEN_ID = "openId";
    public static final String KEY_COMPANY_POINT_ID = "companyPointId";
    public static final String KEY_COMPANY_POINT_LAST_POINT = "companyPointLastPoint";

    /**
     * Created lazily under the class lock; the context of the first caller is the one kept.
     */
    private static UserInfo instance;
    private Context context;

    private UserInfo(Context context) {
        // Prefers the application context, so the singleton does not hold on to an activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized UserInfo getInstance(Context context) {
        if (instance == null) {
            instance = new UserInfo(context);
        }
        return instance;
    }

    private String get(String key) {
        String value = SharedPreferenceUtil.getString(context, key, "");
        // The "" default and an empty stored string are treated alike, so a cleared value falls
        // back to the user store.
        if (TextUtils.isEmpty(value)) {
            value = fromUserStore(key);
        }
        // Store fields may be null; this makes every getter return a non-null string.
        return value == null ? "" : value;
    }

    /**
     * The value of key in the app's user store, or "" when it has none (or is not set up).
     */
    private String fromUserStore(String key) {
        // Any exception from the user store, for example before it is set up, is swallowed and
        // reads as "".
        try {
            DcUser.CommonUser user = DcUserDB.getCommonUser();
            if (user == null) {
                return "";
            }
            switch (key) {
                case KEY_ID:
                    return user.userId;
                case KEY_SESSION:
                    return user.token;
                case KEY_USER_TYPE:
                    return user.userType;
                case KEY_HEAD_URL:
                    return user.headPic;
                case KEY_PHONE:
                    return user.telephone;
                case KEY_NAME:
                    return user.name;
                default:
                    return "";
            }
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Null is stored as "", which get treats the same as unset.
     */
    private void set(String key, String value) {
        SharedPreferenceUtil.putString(context, key, value == null ? "" : value);
    }

    public String getId() {
        return get(KEY_ID);
    }

    public void setId(String id) {
        set(KEY_ID, id);
    }

    public String getSesstion() {
        return get(KEY_SESSION);
    }

    public void setSesstion(String session) {
        set(KEY_SESSION, session);
    }

    public String getUserType() {
        return get(KEY_USER_TYPE);
    }

    public void setUserType(String userType) {
        set(KEY_USER_TYPE, userType);
    }

    public String getHeadUrl() {
        return get(KEY_HEAD_URL);
    }

    public void setHeadUrl(String headUrl) {
        set(KEY_HEAD_URL, headUrl);
    }

    public String getPhone() {
        return get(KEY_PHONE);
    }

    public void setPhone(String phone) {
        set(KEY_PHONE, phone);
    }

    public String getName() {
        return get(KEY_NAME);
    }

    public void setName(String name) {
        set(KEY_NAME, name);
    }

    public String getCompanyId() {
        return get(KEY_COMPANY_ID);
    }

    public void setCompanyId(String companyId) {
        set(KEY_COMPANY_ID, companyId);
    }

    public String getOpenId() {
        return get(KEY_OPEN_ID);
    }

    public void setOpenId(String openId) {
        set(KEY_OPEN_ID, openId);
    }

    public String getCompanyPointId() {
        return get(KEY_COMPANY_POINT_ID);
    }

    public void setCompanyPointId(String companyPointId) {
        set(KEY_COMPANY_POINT_ID, companyPointId);
    }

    public String getCompanyPointLastPoint() {
        return get(KEY_COMPANY_POINT_LAST_POINT);
    }

    public void setCompanyPointLastPoint(String lastPoint) {
        set(KEY_COMPANY_POINT_LAST_POINT, lastPoint);
    }

    /**
     * The server address of the environment in use (AppConfig), not a per-user value: "ip" as it
     * is, "ipnotport" without its port.
     */
    public java.util.Map<String, String> getIP() {
        // A new map on each call. Both entries are null when MedicineApplication.getIP returns
        // null.
        java.util.Map<String, String> map = new java.util.HashMap<>();
        String ip = MedicineApplication.getIP();
        map.put("ip", ip);
        // The regex strips only a trailing colon followed by digits, so "server:8080" becomes
        // "server" and a value without a port is unchanged.
        map.put("ipnotport", ip == null ? null : ip.replaceFirst(":\\d+$", ""));
        return map;
    }

}
