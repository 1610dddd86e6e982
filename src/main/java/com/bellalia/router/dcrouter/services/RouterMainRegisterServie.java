package com.bellalia.router.dcrouter.services;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 注册服务，通过路由按路径查找
 */
public interface RouterMainRegisterServie extends IProvider {
}
