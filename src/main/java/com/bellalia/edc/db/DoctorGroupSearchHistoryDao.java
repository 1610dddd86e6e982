/*
 * Stores and queries doctor-group search history rows through an ORMLite Dao keyed by String,
 * behind a lazily built singleton. Rows belong to an owner, and getAll and deleteAll filter on the
 * ownerId column. Each method catches SQLException, prints it, and returns false or null in place
 * of a result. getInstance must be called first.
 */
package com.bellalia.edc.db;

import com.bellalia.edc.db.entity.DoctorGroupSearchHistory;
import com.bellalia.mdt.MyApplication;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;

public class DoctorGroupSearchHistoryDao {
	/**
	 * Volatile, so the unlocked check in getInstance sees a fully built instance.
	 */
	private static volatile DoctorGroupSearchHistoryDao instance;
	/**
	 * Public and shared; it is null when DAO creation failed.
	 */
	public Dao<DoctorGroupSearchHistory, String> doctorGroupSearchHistoryDao;
    
    /**
     * Lazy singleton; the DAO is built on first use, and built again if an earlier attempt failed.
     */
    public static final DoctorGroupSearchHistoryDao getInstance() {
        if (instance == null || instance.doctorGroupSearchHistoryDao == null) {
            synchronized (DoctorGroupSearchHistoryDao.class) {
                if (instance == null || instance.doctorGroupSearchHistoryDao == null) {
                    instance = new DoctorGroupSearchHistoryDao();
                }
            }
        }
        return instance;
    }
    
    /**
     * If DAO creation fails the field stays null; getInstance then builds a new instance on its next call.
     */
    private DoctorGroupSearchHistoryDao() {
		try {
			doctorGroupSearchHistoryDao = DaoManager.createDao(OpenHelperManager.getHelper(MyApplication.getInstance(), SQLiteHelper.class).getConnectionSource(), DoctorGroupSearchHistory.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
    }
    
    public boolean createOrUpdateDoctorGroupSearchHistory(DoctorGroupSearchHistory history){
	    boolean result = false ;
	    try{
	        // Matches on the entity id, so saving the same entry again updates its row; the method
	        // returns true for both a new and an updated row.
	        Dao.CreateOrUpdateStatus status = doctorGroupSearchHistoryDao.createOrUpdate(history);
	        if(status.isCreated() || status.isUpdated()) {
	            result = true;
	        }
	    } catch (SQLException e) {
	        e.printStackTrace();
	    }
	    return result;
	}
    
    public List<DoctorGroupSearchHistory> getAll(String ownerId){
    	try {
    		QueryBuilder<DoctorGroupSearchHistory, String> queryBuilder = doctorGroupSearchHistoryDao.queryBuilder();
			if (queryBuilder != null) {
				queryBuilder.where().eq("ownerId", ownerId);
				// Passing false sorts descending, so the newest timeStamp comes first.
				queryBuilder.orderBy("timeStamp", false);
				// Returns an empty list when the owner has no rows; null is returned only on
				// failure.
				return queryBuilder.query();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
    }
    
    public void deleteAll(String ownerId) {
        try {
        	QueryBuilder<DoctorGroupSearchHistory, String> queryBuilder = doctorGroupSearchHistoryDao.queryBuilder();
        	queryBuilder.where().eq("ownerId", ownerId);
            // Loads every row for the owner first, then passes the whole list to one delete call.
            List<DoctorGroupSearchHistory> histories = queryBuilder.query() ;
            doctorGroupSearchHistoryDao.delete(histories);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
