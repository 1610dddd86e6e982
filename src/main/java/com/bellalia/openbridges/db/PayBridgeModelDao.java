/*
 * Reads and writes PayBridgeModel rows through an ORMLite DAO made from the shared BellaliaSqlLite
 * connection. Rows are keyed by appId_actionCode_userId, the plain joining of appId, actionCode
 * and user id. Writes go through createOrUpdate, so an existing row with the same key is replaced.
 * Reads and clearAll filter by the user id stored in shared preferences under "id", while writes
 * fill a missing usrId from UserInfo.
 */
package com.bellalia.openbridges.db;

import android.content.Context;
import android.text.TextUtils;

import com.bellalia.common.database.BellaliaSqlLite;
import com.bellalia.common.media.config.UserInfo;
import com.bellalia.common.media.utils.SharedPreferenceUtil;
import com.bellalia.openbridges.entity.PayBridgeModel;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class PayBridgeModelDao {
    Context context;
    private Dao<PayBridgeModel, Integer> bridgeDao;
    private BellaliaSqlLite helper;

    /**
     * If DAO creation fails, bridgeDao stays null and every method returns 0, null or nothing
     * without touching the database.
     */
    public PayBridgeModelDao(Context context) {
        this.context = context;
        try {
            try {
                bridgeDao = DaoManager.createDao(BellaliaSqlLite.getHelper().getConnectionSource(),
                        PayBridgeModel.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int clearAll() {
        try {
            if (bridgeDao == null) {
                return 0;
            }
            DeleteBuilder<PayBridgeModel, Integer> deleteBuilder = bridgeDao.deleteBuilder();
            // Deletes only the current preference user's rows and returns how many were removed;
            // an SQL error returns 0.
            String id = SharedPreferenceUtil.getString(context, "id", "");
            deleteBuilder.where().eq("usrId", id);
            return deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void addAll(final List<PayBridgeModel> entities) {
        if (bridgeDao == null) {
            return;
        }
        // Runs inside callBatchTasks so all writes share one batch. An exception from any entity
        // ends the loop; it is caught and printed below, and the entities after it are not saved.
        Callable<Void> callable = new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                for (PayBridgeModel entity : entities) {
                    if (TextUtils.isEmpty(entity.usrId)) {
                        entity.usrId = UserInfo.getInstance(context).getId();
                    }
                    // The lookup key uses the preference id, not entity.usrId.
                    PayBridgeModel model = queryByAppidandActionCode(entity.appId, entity.actionCode);
                    // A payType or limit of 0 counts as unset and takes the stored row's value;
                    // for example, limit 0 with a stored limit of 500 is saved as 500.
                    if (entity.payType == 0 && model != null) {
                        entity.payType = model.payType;
                    }
                    if (entity.limit == 0 && model != null) {
                        entity.limit = model.limit;
                    }
                    // appId "a1", actionCode "c2" and usrId "u3" give the key "a1c2u3".
                    entity.appId_actionCode_userId = entity.appId + entity.actionCode + entity.usrId;
                    bridgeDao.createOrUpdate(entity);
                }
                return null;
            }
        };
        try {
            bridgeDao.callBatchTasks(callable);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Single-entity form of addAll's merge and save, without a batch; any failure is printed and
     * the entity is not saved.
     */
    public void add(PayBridgeModel entity) {
        if (bridgeDao == null) {
            return;
        }
        try {
            if (TextUtils.isEmpty(entity.usrId)) {
                entity.usrId = UserInfo.getInstance(context).getId();
            }
            PayBridgeModel model = queryByAppidandActionCode(entity.appId, entity.actionCode);
            if (entity.payType == 0 && model != null) {
                entity.payType = model.payType;
            }
            if (entity.limit == 0 && model != null) {
                entity.limit = model.limit;
            }
            entity.appId_actionCode_userId = entity.appId + entity.actionCode + entity.usrId;
            bridgeDao.createOrUpdate(entity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first row whose key equals appId + actionCode + the preference id. It returns
     * null if no row matches, the DAO is missing or the query fails.
     */
    public PayBridgeModel queryByAppidandActionCode(String appId, String actionCode) {
        if (bridgeDao == null) {
            return null;
        }
        QueryBuilder<PayBridgeModel, Integer> qb = bridgeDao.queryBuilder();
        String id = SharedPreferenceUtil.getString(context, "id", "");
        try {
            qb.where().eq("appId_actionCode_userId", appId + actionCode + id);
            return qb.queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the current preference user's rows, or an empty list when there are none. It returns
     * null if the DAO is missing or the query fails.
     */
    public List<PayBridgeModel> queryAll() {
        if (bridgeDao == null) {
            return null;
        }
        QueryBuilder<PayBridgeModel, Integer> qb = bridgeDao.queryBuilder();
        String id = SharedPreferenceUtil.getString(context, "id", "");
        try {
            qb.where().eq("usrId", id);
            return qb.query();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }
}
