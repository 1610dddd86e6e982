package com.bellalia.common.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * A stable id of this device for the server (login by code).
 */
public class DeviceInfoUtil {
    private static final String SP_NAME = "device_info";
    private static final String KEY_DEVICE_ID = "device_id";

    /**
     * Android's ANDROID_ID; when there is none, a random id made once and kept in preferences.
     */
    public static String getDeviceId(Context context) {
        String id = null;
        try {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        android.content.SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        id = sp.getString(KEY_DEVICE_ID, null);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }
}
