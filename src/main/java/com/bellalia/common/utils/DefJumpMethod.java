/*
 * Answers JumpHelper's questions about the user and the app from the UserInfo of the application
 * instance, looked up again on each call. Each string getter turns a missing application instance
 * or a null field into an empty string. Login is judged only by whether a session token is
 * present, and the level check, status bar customizing and patient id have fixed answers.
 */
package com.bellalia.common.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bellalia.common.BellaLiaApplication;
import com.bellalia.common.media.config.UserInfo;

/**
 * What JumpHelper answers before the app registers its own MethodDispath: the signed-in user as
 * kept in UserInfo (logged in when a session is stored), doctor app, no extra checks.
 */
public class DefJumpMethod implements JumpHelper.MethodDispath {

    private UserInfo userInfo() {
        Context context = BellaLiaApplication.getUniqueInstance();
        // Null while the application instance is not set, which every caller below turns into a
        // default answer.
        return context == null ? null : UserInfo.getInstance(context);
    }

    /**
     * Maps null to empty, so no getter returns null.
     */
    private String get(String value) {
        return value == null ? "" : value;
    }

    @Override
    public boolean checkUserLevel(String groupId, String topGroupId, Activity context) {
        return false;
    }

    @Override
    public JumpHelper.AppType getAppType() {
        return JumpHelper.AppType.DOCTOR;
    }

    @Override
    public String getToken() {
        UserInfo info = userInfo();
        return info == null ? "" : get(info.getSesstion());
    }

    @Override
    public String getUserId() {
        UserInfo info = userInfo();
        return info == null ? "" : get(info.getId());
    }

    @Override
    public String getTelephone() {
        UserInfo info = userInfo();
        return info == null ? "" : get(info.getPhone());
    }

    @Override
    public String getUserName() {
        UserInfo info = userInfo();
        return info == null ? "" : get(info.getName());
    }

    @Override
    public int getUserType() {
        UserInfo info = userInfo();
        if (info == null) {
            return 0;
        }
        try {
            // The user type is stored as text; a null or non-numeric value throws here and yields
            // 0, the same as no user.
            return Integer.parseInt(info.getUserType());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public String getUserHeadPic() {
        UserInfo info = userInfo();
        return info == null ? "" : get(info.getHeadUrl());
    }

    @Override
    public String getPatientId() {
        return "";
    }

    @Override
    public boolean isLogin() {
        // Goes through getToken, so a null session and an empty one both count as logged out.
        return !TextUtils.isEmpty(getToken());
    }

    @Override
    public boolean isStatusBarCustomizeEnable() {
        return false;
    }

    @Override
    public boolean isIdentification(boolean jump, Activity context) {
        // Counts as identified whenever logged in; jump and context are not used.
        return isLogin();
    }
}
