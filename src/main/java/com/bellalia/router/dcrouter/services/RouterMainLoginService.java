/*
 * ARouter provider contract through which the login flow reports success with user identifiers,
 * failure, or logout.
 */
package com.bellalia.router.dcrouter.services;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface RouterMainLoginService extends IProvider {

    // 登录成功
    void routerLoginSuccess(String userId, String imToken, String phonenumber);

    // 登录失败
    void routerLoginFail();

    // 退出登录
    void logout();

}
