/*
 * ARouter provider contract for reporting whether saving the user's basic profile succeeded, with
 * its fields, and for logout.
 */
package com.bellalia.router.dcrouter.services;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface RouterMainSaveUserServie extends IProvider {
    // 保存基本信息成功
    void saveUserSuccess(String userId, String imToken, String phonenumber, String name, String pwd, String drawableId);

    void saveUserFail();

    // 退出登录
    void logout();

}
