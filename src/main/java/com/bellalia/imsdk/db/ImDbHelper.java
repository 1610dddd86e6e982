/*
 * Opens one ORMLite SQLite database per environment and user, and caches its helper. getInstance
 * reads the current environment, reuses the last returned helper when user and environment match,
 * and otherwise looks up or creates a helper in a map keyed by makeUserEnvKey. getInstance,
 * closeHelper and clearMap are synchronized on the class, so the map and the current helper change
 * together. onCreate makes the four tables on first open.
 */
package com.bellalia.imsdk.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.bellalia.imsdk.db.po.ChatGroupPo;
import com.bellalia.imsdk.db.po.ChatMessagePo;
import com.bellalia.imsdk.db.po.CommonUserPo;
import com.bellalia.imsdk.db.po.GroupUserPo;
import com.bellalia.imsdk.utils.ImUtils;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The IM database: one file per environment and user, holding groups, messages and user info.
 */
public class ImDbHelper extends OrmLiteSqliteOpenHelper {

    /**
     * The helper returned last, reused while user id and environment stay the same; it is also
     * held in helperMap.
     */
    private static ImDbHelper instance;

    private static Map<String, ImDbHelper> helperMap = new HashMap<>();

    private static final int VERSION = 1;

    public static final String DB_NAME_PREFIX = "im_";

    public String mEnv;
    public String userId;

    /**
     * Key of the helper cache for one user in one environment.
     */
    public static String makeUserEnvKey(String userId, String env) {
        // With env "test" and user "42" the key is "test_42".
        return env + "_" + userId;
    }

    public static synchronized ImDbHelper getInstance(Context context, String userId) {
        // A null user id is treated as "", so it gets its own database and cache entry like any
        // other id.
        if (userId == null) {
            userId = "";
        }
        String env = ImUtils.getCurrentEnv(context);
        if (instance != null && instance.userId.equals(userId) && TextUtils.equals(env, instance.mEnv)) {
            return instance;
        }
        String key = makeUserEnvKey(userId, env);
        instance = helperMap.get(key);
        if (instance == null) {
            instance = new ImDbHelper(context.getApplicationContext(), userId, env);
            helperMap.put(key, instance);
        }
        return instance;
    }

    public static synchronized void closeHelper() {
        // Only forgets the current helper; it stays open and cached, so the next getInstance for
        // the same key returns it again.
        instance = null;
    }

    public static synchronized void clearMap() {
        for (ImDbHelper helper : helperMap.values()) {
            // Unlike closeHelper, this closes every cached helper before dropping the map.
            helper.close();
        }
        helperMap = new HashMap<>();
        instance = null;
    }

    public ImDbHelper(Context context, String userId, String env) {
        // The file name joins env, "im_" and the user id, so env "test" and user "42" open
        // "testim_42.db".
        super(context, env + DB_NAME_PREFIX + userId + ".db", null, VERSION);
        this.userId = userId;
        this.mEnv = env;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, ChatGroupPo.class);
            TableUtils.createTableIfNotExists(connectionSource, ChatMessagePo.class);
            TableUtils.createTableIfNotExists(connectionSource, GroupUserPo.class);
            TableUtils.createTableIfNotExists(connectionSource, CommonUserPo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }
}
