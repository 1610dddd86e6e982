package com.bellalia.edc.db.circle;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Opens the circle database once per process and hands out its session. Callers pass any
 * context; only the application context is kept.
 */
public class DBManager {

	private static final String DB_NAME = "circle_db";

	private static volatile DBManager instance;

	private final DaoMaster.DevOpenHelper openHelper;
	private DaoSession daoSession;

	private DBManager(Context context) {
		openHelper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME, null);
	}

	public static DBManager getInstance(Context context) {
		if (instance == null) {
			synchronized (DBManager.class) {
				if (instance == null) {
					instance = new DBManager(context);
				}
			}
		}
		return instance;
	}

	public synchronized DaoSession getDaoSession() {
		if (daoSession == null) {
			SQLiteDatabase db = openHelper.getWritableDatabase();
			daoSession = new DaoMaster(db).newSession();
		}
		return daoSession;
	}
}
