/*
 * Stores per-group user records in the ImSdk user's database, identified by a group id and user id
 * pair rather than by their Integer key. The static query and saveUser go through the shared
 * lazily built instance via getDao, so the first such call also opens the Dao. saveUser looks up
 * the existing row first so that saving the same pair again updates it.
 */
package com.bellalia.imsdk.db.dao;

import android.content.Context;

import com.bellalia.imsdk.ImSdk;
import com.bellalia.imsdk.db.ImDbHelper;
import com.bellalia.imsdk.db.po.GroupUserPo;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;

public class GroupUserInfoDao {
    private static final String TAG = "GroupUserInfoDao";

    private Context context = ImSdk.getInstance().context;
    private Dao<GroupUserPo, Integer> mDao;

    public static GroupUserInfoDao instance = null;

    public static synchronized GroupUserInfoDao getInstance() {
        if (instance == null) {
            instance = new GroupUserInfoDao();
        }
        return instance;
    }

    public static Dao<GroupUserPo, Integer> getDao() {
        return getInstance().mDao;
    }

    public GroupUserInfoDao() {
        try {
            mDao = ImDbHelper.getInstance(context, ImSdk.getInstance().userId).getDao(GroupUserPo.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public static GroupUserPo query(String groupId, String userId) {
        GroupUserPo userInfo = null;
        try {
            QueryBuilder<GroupUserPo, Integer> queryBuilder = getDao().queryBuilder();
            // Both columns must match; queryForFirst gives one row, or null when none match.
            queryBuilder.where().eq("groupId", groupId).and().eq("userId", userId);
            userInfo = queryBuilder.queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return userInfo;
    }

    public static void saveUser(GroupUserPo userInfo) {
        try {
            GroupUserPo stored = query(userInfo.groupId, userInfo.userId);
            // Copying fid from the row with the same group and user gives the saved object that
            // row's identity. With no stored row, userInfo keeps its own fid.
            if (stored != null) userInfo.fid = stored.fid;
            getDao().createOrUpdate(userInfo);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
