package com.bellalia.router.medical.services;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 医疗模块服务，通过路由按路径查找
 */
public interface IMedicalSurveyServices extends IProvider {
}
