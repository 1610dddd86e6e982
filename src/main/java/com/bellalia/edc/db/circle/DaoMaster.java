/*
 * Creates, drops and opens the circle schema of five tables through greenDAO, and hands out
 * sessions that share one database and one DAO config per table. An open helper runs
 * createAllTables when the database file is first made, and DevOpenHelper rebuilds the schema when
 * the stored version is lower than SCHEMA_VERSION. The constructor registers each DAO class so
 * that newSession can build them.
 */
package com.bellalia.edc.db.circle;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of the circle database (groups, departments, doctors, friends, tags), in the form
 * greenDAO generates.
 */
public class DaoMaster extends AbstractDaoMaster {

	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade on an existing database, which in
	 * DevOpenHelper discards every row.
	 */
	public static final int SCHEMA_VERSION = 1;

	/** Creates underlying database table using DAOs. */
	public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
		CircleGroupDao.createTable(db, ifNotExists);
		CircleDepartmentDao.createTable(db, ifNotExists);
		CircleDoctorDao.createTable(db, ifNotExists);
		CircleFrienderDao.createTable(db, ifNotExists);
		UserTagsDao.createTable(db, ifNotExists);
	}

	/** Drops underlying database table using DAOs. */
	public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
		CircleGroupDao.dropTable(db, ifExists);
		CircleDepartmentDao.dropTable(db, ifExists);
		CircleDoctorDao.dropTable(db, ifExists);
		CircleFrienderDao.dropTable(db, ifExists);
		UserTagsDao.dropTable(db, ifExists);
	}

	public static abstract class OpenHelper extends SQLiteOpenHelper {

		public OpenHelper(Context context, String name, CursorFactory factory) {
			// Passes SCHEMA_VERSION so the platform chooses between onCreate and onUpgrade.
			super(context, name, factory, SCHEMA_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// false, because the database is new here and an existing table would be an error.
			createAllTables(db, false);
		}
	}

	/** WARNING: Drops all table on Upgrade! Use only during development. */
	public static class DevOpenHelper extends OpenHelper {

		public DevOpenHelper(Context context, String name, CursorFactory factory) {
			super(context, name, factory);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			dropAllTables(db, true);
			// Recreates the tables after the drop, so the schema matches SCHEMA_VERSION again.
			onCreate(db);
		}
	}

	public DaoMaster(SQLiteDatabase db) {
		super(db, SCHEMA_VERSION);
		registerDaoClass(CircleGroupDao.class);
		registerDaoClass(CircleDepartmentDao.class);
		registerDaoClass(CircleDoctorDao.class);
		registerDaoClass(CircleFrienderDao.class);
		registerDaoClass(UserTagsDao.class);
	}

	public DaoSession newSession() {
		// Session scope caches entities by key, so loading the same key twice in one session
		// returns the same instance.
		return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
	}

	public DaoSession newSession(IdentityScopeType type) {
		return new DaoSession(db, type, daoConfigMap);
	}
}
