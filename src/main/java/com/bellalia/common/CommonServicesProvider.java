/*
 * Gives other modules the current environment settings and the shared SQLite helper through the
 * CommonServices interface, registered with ARouter under a fixed path. The environment getters
 * read AppConfig on each call, so their results follow the latest changeIp.
 */
package com.bellalia.common;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bellalia.common.database.BellaliaSqlLite;
import com.bellalia.router.services.CommonServices;

@Route(path = "/services_common531993836/services/common/provider")
public class CommonServicesProvider implements CommonServices {

    @Override
    public void init(Context context) {

    }

    @Override
    public String getIp() {
        return AppConfig.getCurIp().url;
    }

    @Override
    public String getWebSocket() {
        return AppConfig.getWebSocket();
    }

    @Override
    public String getQiniuIp() {
        return AppConfig.getCurIp().qiniuIp;
    }

    @Override
    public String getEnv() {
        return AppConfig.getCurIp().env;
    }

    @Override
    public boolean isProEnv() {
        return AppConfig.isProEnv();
    }

    @Override
    public SQLiteOpenHelper getBellaliaHelper() {
        return BellaliaSqlLite.getHelper();
    }


}
