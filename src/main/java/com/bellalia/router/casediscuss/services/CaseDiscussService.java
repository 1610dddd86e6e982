package com.bellalia.router.casediscuss.services;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 提供给别的模块的病例讨论交互服务，通过路由按路径查找
 */
public interface CaseDiscussService extends IProvider {
}
