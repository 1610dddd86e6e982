/*
 * Opens the SQLite file through ORMLite at schema version 15. On first creation it builds the
 * tables for User, Friend, AuthCode, UserTag, AllTag, DoctorGroupSearchHistory and IllEntity.
 * getHelper keeps one helper per process, built from the application context. onUpgrade only logs,
 * so no table is changed when the version rises.
 */
package com.bellalia.edc.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.bellalia.common.utils.Logger;
import com.bellalia.edc.db.entity.AuthCode;
import com.bellalia.edc.db.entity.DoctorGroupSearchHistory;
import com.bellalia.edc.entity.AllTag;
import com.bellalia.edc.entity.User;
import com.bellalia.edc.entity.UserTag;
import com.bellalia.edc.im.entity.Friend;
import com.bellalia.medicine.common.utils.IllEntity;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class SQLiteHelper extends OrmLiteSqliteOpenHelper{

    private static final String TAG = "SQLiteHelper";
    /**
     * Raising this value makes Android call onUpgrade on devices that hold an older file.
     */
    private static final int DATABASE_VERSION = 15;
    public static final String DATABASE_NAME = "bellalia_doctor.db";
    private static volatile SQLiteHelper instance;
    private Context context = null;

    public SQLiteHelper(Context context){
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // The context given to the constructor is kept for the helper's lifetime.
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        Logger.d("yehj", "onCreate--->db") ;
        try {
            // createTableIfNotExists makes a repeated run harmless. All creations share one try
            // block, so if AuthCode fails, for example, the four tables after it are not created.
            TableUtils.createTableIfNotExists(connectionSource, User.class);
            TableUtils.createTableIfNotExists(connectionSource, Friend.class);
            TableUtils.createTableIfNotExists(connectionSource, AuthCode.class);
            TableUtils.createTableIfNotExists(connectionSource, UserTag.class) ;
            TableUtils.createTableIfNotExists(connectionSource, AllTag.class) ;
            TableUtils.createTableIfNotExists(connectionSource, DoctorGroupSearchHistory.class) ;
            TableUtils.createTableIfNotExists(connectionSource, IllEntity.class) ;
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    public static synchronized  SQLiteHelper getHelper(Context context) {
        // Switching to the application context keeps the singleton from holding an Activity; only
        // the first caller's context is used.
        context = context.getApplicationContext();
        if (instance == null) {
            synchronized (SQLiteHelper.class) {
                if (instance == null) {
                    instance = new SQLiteHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * This is called when your application is upgraded and it has a higher version
     * number. This allows you to adjust the various data to match the new version number.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // Only logs; no table is created, altered or dropped here.
        Logger.d("yehj", "onUpgrade--->db") ;
    }

    @Override
    public void close() {
        // Only defers to the ORMLite parent, which closes the connection source and database.
        super.close();
    }
}
