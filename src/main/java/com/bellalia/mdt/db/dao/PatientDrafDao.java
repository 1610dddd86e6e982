/*
 * Stores the user's unsubmitted order drafts. Each instance takes the ORMLite DAO from the helper
 * of whichever ImSdk user is signed in at construction, and it keeps that user afterwards. Every
 * method checks for a missing DAO and prints SQL errors. Instead of throwing, they return an empty
 * list, null, false or nothing.
 */
package com.bellalia.mdt.db.dao;

import com.bellalia.imsdk.ImSdk;
import com.bellalia.mdt.db.MdtDbHelper;
import com.bellalia.mdt.db.po.PatientDrafPo;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's order drafts.
 */
public class PatientDrafDao {
    /**
     * Null when getDao failed; every method checks it before use.
     */
    private Dao<PatientDrafPo, String> mDao;

    public PatientDrafDao() {
        try {
            mDao = MdtDbHelper.getInstance(ImSdk.getInstance().context, ImSdk.getInstance().userId)
                    .getDao(PatientDrafPo.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * All drafts, the latest saved first; empty (never null) when there are none.
     */
    public List<PatientDrafPo> queryAll() {
        if (mDao != null) {
            try {
                // Sorted by updateStamp in descending order, so the most recently stamped draft
                // comes first.
                return mDao.queryBuilder().orderBy(PatientDrafPo._updateStamp, false).query();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return new ArrayList<>();
    }

    /**
     * Returns null for a null id, an id with no stored draft, or a query error.
     */
    public PatientDrafPo queryById(String id) {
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
     * Inserts the draft or replaces the one with the same id.
     */
    public boolean saveDraf(PatientDrafPo po) {
        // The id is the primary key that createOrUpdate matches on, so a draft without one is
        // refused with false.
        if (po == null || po.getId() == null || mDao == null) {
            return false;
        }
        try {
            // Replaces the row with the same id. The saved updateStamp is whatever the object
            // holds, so only a freshly constructed or re-stamped draft moves to the top of
            // queryAll.
            mDao.createOrUpdate(po);
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Does nothing for a null id; an unknown id deletes no row.
     */
    public void deleteDraf(String id) {
        if (id == null || mDao == null) {
            return;
        }
        try {
            mDao.deleteById(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
