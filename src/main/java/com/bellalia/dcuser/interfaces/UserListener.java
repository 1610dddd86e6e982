/*
 * Declares one callback, which is handed the user just saved.
 */
package com.bellalia.dcuser.interfaces;

import com.bellalia.dcuser.model.bean.DcUser;

/**
 * 用户信息变化监听，每次保存用户后回调
 */
public interface UserListener {
    void onUserChange(DcUser newUser);
}
