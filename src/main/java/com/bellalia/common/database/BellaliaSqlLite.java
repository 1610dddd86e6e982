package com.bellalia.common.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.bellalia.router.RouterDispatch;
import com.bellalia.router.dcrouter.services.IDApplicationLike;
import com.bellalia.router.simpleImpl.DApplicationLike;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;

/**
 * The app's shared ORMLite database. The modules create and upgrade their own tables through
 * RouterDispatch (onOrmCreate/onOrmUpgrade); the database version is the sum of the modules'
 * getOrmVersion, so raising one module's version upgrades the database.
 */
public class BellaliaSqlLite extends OrmLiteSqliteOpenHelper {
    public static final String DB_NAME = "bellalia_common.db";

    private static BellaliaSqlLite instance;

    private BellaliaSqlLite(Context context, int version) {
        super(context, DB_NAME, null, version);
    }

    public static synchronized BellaliaSqlLite getHelper() {
        if (instance == null) {
            instance = new BellaliaSqlLite(DApplicationLike.app, computeVersion());
        }
        return instance;
    }

    private static int computeVersion() {
        int version = 1;
        for (IDApplicationLike like : RouterDispatch.findAllModule()) {
            version += Math.max(0, like.getOrmVersion());
        }
        return version;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        RouterDispatch.onOrmCreate(database, connectionSource);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        RouterDispatch.onOrmUpgrade(database, connectionSource, oldVersion, newVersion);
    }
}
