package com.bellalia.router.mdclogin.services;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 登录模块服务，通过路由按路径查找
 */
public interface RouterLoginService extends IProvider {
}
