/*
 * Builds every IM and cloud-disk endpoint address from one base address, recomputed on each call.
 * The base is the value set through setBaseUrl when that is non-empty, otherwise
 * AppConfig.getEnvi(). Before a path is appended, the base is given a scheme if it has none and
 * loses one trailing slash. IM paths go under /im/, disk paths directly under the base.
 */
package com.bellalia.imsdk.net;

import android.text.TextUtils;

import com.bellalia.common.AppConfig;

/**
 * Addresses of the IM server. They are built on the address of the configured environment
 * (AppConfig), or on the one handed in through ImSdk.changeIp.
 */
public class PollingURLs {
    /**
     * Null or empty means the environment address is used.
     */
    private static String sBaseUrl;

    public static void setBaseUrl(String ip) {
        sBaseUrl = ip;
    }

    public static String getBaseUrl() {
        String base = sBaseUrl;
        if (TextUtils.isEmpty(base)) {
            base = AppConfig.getEnvi();
        }
        if (base != null && !base.startsWith("http")) {
            base = "http://" + base;
        }
        // Only one trailing slash is removed.
        if (base != null && base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base;
    }

    /**
     * Each IM endpoint is the base, then "/im/", then the path.
     */
    private static String im(String path) {
        return getBaseUrl() + "/im/" + path;
    }

    // ---- sessions and messages
    /** groups changed since a time stamp */
    public static String groupList() { return im("session/groupList"); }
    /** messages of a group, paged by time */
    public static String msgList() { return im("message/list"); }
    public static String sendMessage() { return im("message/send"); }
    public static String msgListByIds() { return im("message/listByIds"); }
    public static String forwardMsg() { return im("message/forward"); }
    public static String retractMsg() { return im("message/retract"); }
    public static String readMsg() { return im("message/read"); }
    /**
     * SendEventRequest builds its address from this one by replacing "poll" with "send", so
     * changing this path changes that address too.
     */
    public static String pollEvent() { return im("event/poll"); }

    // ---- groups
    public static String getGroupInfo() { return im("group/getGroupInfo"); }
    public static String createGroup() { return im("group/create"); }
    public static String addGroupUser() { return im("group/addGroupUser"); }
    public static String delGroupUser() { return im("group/delGroupUser"); }
    public static String delGroup() { return im("group/delGroup"); }
    public static String togglePush() { return im("group/togglePush"); }
    public static String updateGroupName() { return im("group/updateGroupName"); }
    public static String groupUserInfo() { return im("group/groupUserInfo"); }
    public static String groupForScan() { return im("group/groupForScan"); }
    public static String scanGroupJoinCircle() { return im("group/scanJoinCircle"); }
    public static String scanGroupJoinNormal() { return im("group/scanJoinNormal"); }
    public static String setManager() { return im("group/setManager"); }
    public static String transferGroup() { return im("group/transfer"); }
    public static String bannedGroup() { return im("group/banned"); }
    public static String noticeList() { return im("group/notice/list"); }
    public static String addNotice() { return im("group/notice/add"); }
    public static String delNotice() { return im("group/notice/delete"); }

    // ---- users
    public static String authUserInfo() { return im("user/authUserInfo"); }
    public static String registerDevice() { return im("push/registerDevice"); }
    public static String uploadToken() { return im("file/uploadToken"); }

    // ---- files (cloud disk)
    public static String getDiskInfo() { return getBaseUrl() + "/disk/account/"; }
    public static String getFileByCondition() { return getBaseUrl() + "/disk/file/getFileByCondition"; }
    public static String getMyFilesList() { return getBaseUrl() + "/disk/file/myFiles"; }
    public static String getNewMyFilesList() { return getBaseUrl() + "/disk/file/list"; }
    public static String getRecentFileList() { return getBaseUrl() + "/disk/file/recent"; }
    public static String isNewInMyFiles() { return getBaseUrl() + "/disk/file/isInMyFiles/"; }
    public static String newSaveFiles() { return getBaseUrl() + "/disk/file/save"; }
    public static String sendNewFiles() { return getBaseUrl() + "/disk/file/send"; }
}
