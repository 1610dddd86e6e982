/*
 * Gives each environment and user their own ORMLite helper and database file. Helpers are cached,
 * so every DAO of the same user shares one open helper. The first open creates the patient,
 * patient type and draft tables. The schema is at version 1.
 */
package com.bellalia.mdt.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.bellalia.imsdk.utils.ImUtils;
import com.bellalia.mdt.db.po.PatientDrafPo;
import com.bellalia.mdt.db.po.PatientTypePo;
import com.bellalia.mdt.entity.PatientInfo;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The MDT database: one file per environment and user, holding the patients, the patient types
 * and the order drafts.
 */
public class MdtDbHelper extends OrmLiteSqliteOpenHelper {
    private static final int VERSION = 1;
    private static final String DB_NAME_PREFIX = "mdt_";

    /**
     * Keyed by environment and user id; it is read and written only inside the synchronized
     * getInstance.
     */
    private static Map<String, MdtDbHelper> helperMap = new HashMap<>();

    public static synchronized MdtDbHelper getInstance(Context context, String userId) {
        // A null user id is treated as "", so callers without a user share one helper per
        // environment instead of failing.
        if (userId == null) {
            userId = "";
        }
        String env = ImUtils.getCurrentEnv(context);
        // With environment "dev" and user "42", the key is "dev_42" and the file is
        // "devmdt_42.db".
        String key = env + "_" + userId;
        MdtDbHelper helper = helperMap.get(key);
        if (helper == null) {
            // The application context is used so the cached helper does not hold on to an
            // activity.
            helper = new MdtDbHelper(context.getApplicationContext(), env + DB_NAME_PREFIX + userId + ".db");
            helperMap.put(key, helper);
        }
        return helper;
    }

    private MdtDbHelper(Context context, String name) {
        super(context, name, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, PatientInfo.class);
            TableUtils.createTableIfNotExists(connectionSource, PatientTypePo.class);
            // A failure here is printed and not rethrown, so onCreate returns normally either way.
            TableUtils.createTableIfNotExists(connectionSource, PatientDrafPo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With VERSION at 1 this is never reached with a change. A raised VERSION calls it with the
     * old and new numbers, and as written it leaves the tables unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }
}
