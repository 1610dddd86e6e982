/*
 * Gives access to stored CommonUserPo records keyed by a String id, through one lazily created
 * shared instance. That instance's ORMLite Dao comes from the ImDbHelper for the ImSdk user id
 * current when it is first built. Lookups and saves print and swallow SQLException, so callers get
 * null or nothing rather than an exception.
 */
package com.bellalia.imsdk.db.dao;

import android.content.Context;

import com.bellalia.imsdk.ImSdk;
import com.bellalia.imsdk.db.ImDbHelper;
import com.bellalia.imsdk.db.po.CommonUserPo;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

public class CommonUserInfoDao {

    private Context context = ImSdk.getInstance().context;
    private Dao<CommonUserPo, String> mDao;

    public static CommonUserInfoDao instance = null;

    /**
     * Synchronized so concurrent first calls build only one instance; later calls reuse it
     * whatever the user id has since become.
     */
    public static synchronized CommonUserInfoDao getInstance() {
        if (instance == null) {
            instance = new CommonUserInfoDao();
        }
        return instance;
    }

    public static Dao<CommonUserPo, String> getDao() {
        return getInstance().mDao;
    }

    public CommonUserInfoDao() {
        try {
            mDao = ImDbHelper.getInstance(context, ImSdk.getInstance().userId).getDao(CommonUserPo.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    public CommonUserPo query(String fid) {
        CommonUserPo commonUserInfo = null;
        try {
            // Returns null both when no row has this id and when the query fails.
            commonUserInfo = mDao.queryForId(fid);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return commonUserInfo;
    }

    public void saveUser(CommonUserPo userInfo) {
        try {
            mDao.createOrUpdate(userInfo);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
