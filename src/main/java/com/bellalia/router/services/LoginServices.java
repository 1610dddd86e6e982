/*
 * Declares an IProvider contract that reports whether the current login is a guest one and checks
 * guest login against a given Context.
 */
package com.bellalia.router.services;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface LoginServices extends IProvider {
    /**
     * 是否是游客登录
     */
    boolean isGuest();

    boolean checkGuestLogin(Context context);
}
