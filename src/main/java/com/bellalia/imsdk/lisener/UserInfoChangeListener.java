package com.bellalia.imsdk.lisener;

/**
 * Told when member info held by ImGroupUserInfoManager has changed.
 */
public interface UserInfoChangeListener {
    void onUserChange();
}
