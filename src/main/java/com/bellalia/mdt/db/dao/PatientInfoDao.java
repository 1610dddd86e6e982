package com.bellalia.mdt.db.dao;

import android.text.TextUtils;

import com.bellalia.imsdk.ImSdk;
import com.bellalia.mdt.db.MdtDbHelper;
import com.bellalia.mdt.entity.PatientInfo;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's patients, as the patient sync (PatientUpdater) brings them.
 */
public class PatientInfoDao {
    private Dao<PatientInfo, String> mDao;

    public PatientInfoDao() {
        try {
            mDao = MdtDbHelper.getInstance(ImSdk.getInstance().context, ImSdk.getInstance().userId)
                    .getDao(PatientInfo.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts the patient or replaces the stored one with the same id. A patient the server marks
     * as removed (status 2) is deleted instead.
     */
    public void savePatient(PatientInfo pi) {
        if (pi == null || TextUtils.isEmpty(pi.id) || mDao == null) {
            return;
        }
        try {
            if (pi.status == PatientInfo.STATUS_REMOVED) {
                mDao.deleteById(pi.id);
            } else {
                mDao.createOrUpdate(pi);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * All patients by name; empty (never null) when there are none.
     */
    public List<PatientInfo> queryAll() {
        if (mDao != null) {
            try {
                return mDao.queryBuilder().orderBy(PatientInfo._name, true).query();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return new ArrayList<>();
    }

    public PatientInfo queryById(String id) {
        if (id == null || mDao == null) {
            return null;
        }
        try {
            return mDao.queryForId(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Patients whose name or phone contains key.
     */
    public List<PatientInfo> search(String key) {
        List<PatientInfo> res = new ArrayList<>();
        for (PatientInfo pi : queryAll()) {
            if ((pi.name != null && pi.name.contains(key))
                    || (pi.telephone != null && pi.telephone.contains(key))) {
                res.add(pi);
            }
        }
        return res;
    }
}
