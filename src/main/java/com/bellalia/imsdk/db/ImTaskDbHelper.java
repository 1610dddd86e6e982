/*
 * Keeps one OrmLite SQLite helper per user and environment, each opening its own database file
 * named from the environment, a prefix and the user id. getInstance reuses the last returned
 * helper when both user and environment match. Otherwise it looks up or creates a helper in a
 * shared map keyed by ImDbHelper.makeUserEnvKey. reset drops the cached entry so the next lookup
 * builds a new helper, while closeHelper and clearMap only forget references.
 */
package com.bellalia.imsdk.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.bellalia.imsdk.db.po.ImSecretTask;
import com.bellalia.imsdk.utils.ImUtils;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.util.HashMap;
import java.util.Map;

public class ImTaskDbHelper extends OrmLiteSqliteOpenHelper {

    private static ImTaskDbHelper instance;

    private static Map<String, ImTaskDbHelper> helperMap = new HashMap<>();

    private static final int VERSION = 1;

    public static final String DB_NAME_PREFIX = "im_task_";

    private static final String TAG = "ImTaskDbHelper";

    public String mEnv;
    public String userId;

    public static synchronized ImTaskDbHelper getInstance(Context context, String
            userId) {
        // A null user id becomes the empty string, the same key reset builds for null.
        if (userId == null) {
            userId = "";
        }
        String env = ImUtils.getCurrentEnv(context);
        if (instance != null && instance.userId.equals(userId) && TextUtils.equals(env, instance
                .mEnv)) {
            return instance;
        } else {
            // On a miss, the map entry becomes the new fast-path instance, and an absent or nulled
            // entry triggers creation and storage.
            instance = helperMap.get(ImDbHelper.makeUserEnvKey(userId, env));
            if (instance == null) {
                instance = new ImTaskDbHelper(context, userId, env);
                helperMap.put(ImDbHelper.makeUserEnvKey(userId, env), instance);
            }
            return instance;
        }
    }

    public static void reset(Context context, String userId) {
        if (instance != null) {
            instance = null;
        }
        String key = ImDbHelper.makeUserEnvKey(userId == null ? "" : userId,
                ImUtils.getCurrentEnv(context));
        if (helperMap.get(key) != null) {
            // Storing null instead of removing still forces a new helper, since getInstance sees
            // null either way.
            helperMap.put(key, null);
        }
        instance = getInstance(context, userId);
    }

    public static synchronized void closeHelper() {
        if (instance != null) {
            instance = null;
        }
    }

    public static synchronized void clearMap() {
        helperMap = new HashMap<>();
    }

    public ImTaskDbHelper(Context context, String userId, String
            env) {
        // For example, env "dev" and user "42" give the file "devim_task_42.db".
        super(context, env + DB_NAME_PREFIX + userId + ".db", null, VERSION);
        this.userId = userId;
        this.mEnv = env;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        try {
            // Creating only if absent lets this run on an existing file, and any exception is
            // printed and swallowed.
            TableUtils.createTableIfNotExists(this.connectionSource, ImSecretTask.class);
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * VERSION is 1, so no upgrade steps exist.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int
            oldVersion, int newVersion) {

    }
}
