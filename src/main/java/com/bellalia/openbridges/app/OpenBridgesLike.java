/*
 * Module entry point that registers the OpenBridges module and manages its ORMLite schema for
 * PayBridgeModel. onOrmCreate creates the table if it is absent, and onOrmUpgrade drops it when
 * the old schema is older than 101. getOrmVersion reports the current version from the version
 * field. getDao and getBridgeDao hand out DAOs from the shared BellaliaSqlLite helper, and
 * getBridgeDao keeps its DAO for reuse.
 */
package com.bellalia.openbridges.app;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.bellalia.common.database.BellaliaSqlLite;
import com.bellalia.openbridges.entity.PayBridgeModel;
import com.bellalia.router.simpleImpl.DApplicationLike;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.pqixing.annotation.LaunchAppLike;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

@LaunchAppLike
public class OpenBridgesLike extends DApplicationLike {
    public static OpenBridgesLike like;
    public int version = 101;
    private Dao mDao;
    private Map<String, Dao> daos = new HashMap<>();


    /**
     * Creates the instance on the first call and returns that same one afterwards, unless like is
     * reassigned.
     */
    public static OpenBridgesLike getOpenBridgesLike() {
        if (null == like) {
            like = new OpenBridgesLike();
        }
        return like;
    }

    @Override
    public String getModuleName() {
        return "OpenBridges";
    }

    @Override
    public void onVirtualCreate(Application app) {

    }

    @Override
    public void onCreateOnUI(Application app) {

    }

    @Override
    public void onCreateOnThread(Application app) {

    }

    @Override
    public void onOrmCreate(SQLiteDatabase database, Object connectionSource) {
        super.onOrmCreate(database, connectionSource);
        // Only an ORMLite ConnectionSource is acted on; any other object leaves the schema
        // unchanged.
        if (connectionSource instanceof ConnectionSource) {
            try {
                TableUtils.createTableIfNotExists((ConnectionSource) connectionSource, PayBridgeModel.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onOrmUpgrade(SQLiteDatabase database, Object connectionSource, int oldVersion, int newVersion) {
        super.onOrmUpgrade(database, connectionSource, oldVersion, newVersion);
        if (connectionSource instanceof ConnectionSource) {
            // An upgrade from version 100 drops the table, and the true flag ignores drop errors;
            // from 101 upward the table is kept.
            if (oldVersion < 101) {
                try {
                    TableUtils.dropTable((ConnectionSource) connectionSource, PayBridgeModel.class, true);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public int getOrmVersion() {
        return version;
    }

    /**
     * Asks the helper for a DAO on every call and records it in daos under the class's simple
     * name, replacing any earlier entry.
     */
    public synchronized Dao getDao(Class clazz) throws SQLException {
        String className = clazz.getSimpleName();
        Dao dao = BellaliaSqlLite.getHelper().getDao(clazz);
        daos.put(className, dao);
        return dao;
    }

    public Dao<PayBridgeModel, Integer> getBridgeDao() throws SQLException {
        // Once mDao is set it is returned without asking the helper again.
        if (mDao == null)
            mDao = getDao(PayBridgeModel.class);
        return mDao;
    }
}
