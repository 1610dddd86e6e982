package com.bellalia.imsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bellalia.imsdk.ImSdk;

/**
 * Preferences of the IM module: a common store, and per-user local file paths of sent messages.
 */
public class ImSpUtils {
    private static final String SP_COMMON = "im_sp_common";
    private static final String SP_MSG_FILE = "im_sp_msg_file";

    private static SharedPreferences sp(String name) {
        return ImSdk.getInstance().context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SharedPreferences spCommon() {
        return sp(SP_COMMON);
    }

    /**
     * Local file behind a sent message, keyed by its clientMsgId; null when none.
     */
    public static String getMsgFilePath(String clientMsgId) {
        if (clientMsgId == null) return null;
        return sp(SP_MSG_FILE + "_" + ImSdk.getInstance().userId).getString(clientMsgId, null);
    }

    /**
     * Stores (or with a null path removes) the local file of a message.
     */
    public static void setMsgFilePath(String clientMsgId, String path) {
        if (clientMsgId == null) return;
        SharedPreferences.Editor editor = sp(SP_MSG_FILE + "_" + ImSdk.getInstance().userId).edit();
        if (path == null) {
            editor.remove(clientMsgId);
        } else {
            editor.putString(clientMsgId, path);
        }
        editor.apply();
    }

    /**
     * Time of the last poll of a kind, per user.
     */
    public static long getLastPollTime(String key) {
        return spCommon().getLong(key + "_" + ImSdk.getInstance().userId, 0);
    }

    public static void setLastPollTime(String key, long time) {
        spCommon().edit().putLong(key + "_" + ImSdk.getInstance().userId, time).apply();
    }
}
