/*
 * Contract each module's entry class fulfils: besides IApplicationLike's start callbacks, it takes
 * dispatched events and the creation or upgrade of its database tables, versioned by
 * getOrmVersion.
 */
package com.bellalia.router.dcrouter.services;

import android.database.sqlite.SQLiteDatabase;

import com.bellalia.router.simpleImpl.Event;
import com.pqixing.moduleapi.IApplicationLike;

/**
 * 模块入口：除了启动回调，还接收 RouterDispatch 分发的事件和数据库创建/升级
 */
public interface IDApplicationLike extends IApplicationLike {
    /**
     * @return true 表示事件已被处理，分发到此结束
     */
    boolean onEventDispatch(Event event, String key, Object... extra);

    void onOrmCreate(SQLiteDatabase db, Object connect);

    void onOrmUpgrade(SQLiteDatabase db, Object connect, int oldVersion, int newVersion);

    /**
     * 模块数据库表的版本
     */
    int getOrmVersion();
}
