/*
 * Reads and writes ImSecretTask records in the task database from ImTaskDbHelper, chosen by user
 * id. Unlike the other DAOs it is not a singleton: each instance opens its Dao in its constructor,
 * either for the logged-in user from ImUtils or for an explicit userId. Tasks can be listed per
 * group or in full, saved with createOrUpdate, and deleted by message id. SQLException is printed
 * and swallowed.
 */
package com.bellalia.imsdk.db.dao;

import android.content.Context;

import com.bellalia.imsdk.ImSdk;
import com.bellalia.imsdk.db.ImTaskDbHelper;
import com.bellalia.imsdk.db.po.ImSecretTask;
import com.bellalia.imsdk.utils.ImUtils;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ImSecretTaskDao {
    private static final String TAG = "ImSecretTaskDao";
    private Context context = ImSdk.getInstance().context;
    private Dao<ImSecretTask, String> mDao;

    /**
     * Set only by the userId constructor; stays null when the no-argument constructor is used.
     */
    public String userId;

    public ImSecretTaskDao() {
        try {
            mDao = ImTaskDbHelper.getInstance(context, ImUtils.getLoginUserId()).getDao(ImSecretTask.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public ImSecretTaskDao(String userId) {
        this.userId = userId;
        try {
            mDao = ImTaskDbHelper.getInstance(context, userId).getDao(ImSecretTask.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public Dao<ImSecretTask, String> getDao() {
        return mDao;
    }

    public List<ImSecretTask> query(String groupId) {
        try {
            QueryBuilder<ImSecretTask, String> queryBuilder = mDao.queryBuilder();
            queryBuilder.where().eq("groupId", groupId);
            return queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // On failure this returns null, while findAll returns an empty list, so callers of query
        // must check for null.
        return null;
    }

    public void save(ImSecretTask data) {
        try {
            mDao.createOrUpdate(data);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void delete(String msgId) {
        try {
            DeleteBuilder<ImSecretTask, String> deleteBuilder = mDao.deleteBuilder();
            // Removes every row whose msgId matches; if none match, nothing is deleted.
            deleteBuilder.where().eq("msgId", msgId);
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public List<ImSecretTask> findAll() {
        try {
            return mDao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }
}
