/*
 * ORMLite open helper held as one process-wide instance; it creates the GesturePassword, Draft and
 * DepAdminsList tables. getHelper chooses the database file name from the app environment, but the
 * name only matters when a new instance is built. A change of user or environment therefore
 * reaches the file only after reset closes and drops the cached instance.
 */
package com.bellalia.common.media.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.bellalia.common.AppConfig;
import com.bellalia.common.media.utils.MedicineApplication;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class SQLiteHelpers extends OrmLiteSqliteOpenHelper {

    /**
     * Not final because getHelper rewrites it before each possible construction.
     */
    public static String DATABASE_NAME = "bellalia_gusturepassword.db";


    // if you need to change the database schema, you must also modify the version number.
    public static final int DATABASE_VERSION = 4;

    private static SQLiteHelpers instance;


    public SQLiteHelpers(Context context){
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized SQLiteHelpers getHelper(Context context)
    {
        // The application context keeps the long-lived instance from holding a shorter-lived
        // caller context.
        context = context.getApplicationContext();
        String envi = AppConfig.getEnvi(context, AppConfig.proEnvi);
        String enviroment = MedicineApplication.getEnviroment();
        // Outside production the name is id + environment + base, e.g. id "42" and environment
        // "test" give "42testbellalia_gusturepassword.db".
        if (!envi.equals(AppConfig.proEnvi)) {
            DATABASE_NAME = UserInfo.getInstance(context).getId()+ enviroment +"bellalia_gusturepassword.db";
        }else{
            DATABASE_NAME = "bellalia_gusturepassword.db";
        }
        // An existing instance keeps the file it was opened with, whatever name was just computed.
        if(instance == null){
            instance = new SQLiteHelpers(context);
        }
        return instance;
    }

    /**
     * Drops the cached instance and creates a new one.
     */
    public static void reset(Context context){
        if(instance != null){
            instance.close();
            instance = null;
        }
        // Rebuilds the instance so the freshly computed name is used.
        getHelper(context);
    }

    @Override
    public void close() {

        super.close();

    }

    // this is called the first time a database is accessed
    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, GesturePassword.class);
            TableUtils.createTableIfNotExists(connectionSource, Draft.class);
            TableUtils.createTableIfNotExists(connectionSource, DepAdminsList.class);
        } catch (SQLException e) {

            e.printStackTrace();
        }
    }

    // this is called when the database is upgraded to a new version
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // Only missing tables are added; createTableIfNotExists leaves existing tables and their
        // columns unchanged.
        onCreate(database, connectionSource);
    }

}
