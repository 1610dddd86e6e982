/*
 * Lets other modules look up the current environment's server addresses, its name and production
 * flag, and the shared database helper.
 */
package com.bellalia.router.services;

import android.database.sqlite.SQLiteOpenHelper;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * common 模块提供的基础服务：当前环境的地址和数据库
 */
public interface CommonServices extends IProvider {
    String getIp();

    String getWebSocket();

    String getQiniuIp();

    String getEnv();

    boolean isProEnv();

    SQLiteOpenHelper getBellaliaHelper();
}
