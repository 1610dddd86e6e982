/*
 * Keeps a lookup from patient type id to name in the signed-in user's database. The DAO is bound
 * to the current ImSdk user at construction. Lookups and saves print SQL errors instead of
 * throwing.
 */
package com.bellalia.mdt.db.dao;

import com.bellalia.imsdk.ImSdk;
import com.bellalia.mdt.db.MdtDbHelper;
import com.bellalia.mdt.db.po.PatientTypePo;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

/**
 * Patient type names of the signed-in user.
 */
public class PatientTypeDao {
    /**
     * Null when getDao failed; both methods then do nothing.
     */
    private Dao<PatientTypePo, String> mDao;

    public PatientTypeDao() {
        try {
            mDao = MdtDbHelper.getInstance(ImSdk.getInstance().context, ImSdk.getInstance().userId)
                    .getDao(PatientTypePo.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * The stored type, or null when the id is unknown.
     */
    public PatientTypePo getType(String typeId) {
        if (typeId == null || mDao == null) {
            return null;
        }
        try {
            return mDao.queryForId(typeId);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void saveType(PatientTypePo po) {
        // type is the primary key, so a type without one is skipped. Saving an existing id
        // replaces its stored name.
        if (po == null || po.type == null || mDao == null) {
            return;
        }
        try {
            mDao.createOrUpdate(po);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
