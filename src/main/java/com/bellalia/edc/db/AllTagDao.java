/*
 * Reads and writes AllTag rows through an ORMLite Dao keyed by String, behind a lazily built
 * singleton. Callers get the instance from getInstance and then use the public Dao field
 * indirectly through the methods here. Each method catches SQLException, prints it, and returns
 * false or null in place of a result. Lookups and deletes match on the tagName column.
 */
package com.bellalia.edc.db;

import com.bellalia.edc.entity.AllTag;
import com.bellalia.mdt.MyApplication;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AllTagDao {
	/**
	 * Volatile, so a thread that passes the unlocked null check sees a fully built instance.
	 */
	private static volatile AllTagDao instance;
	/**
	 * Public and shared by all callers; it is null when DAO creation failed.
	 */
	public Dao<AllTag, String> AllTagDao;
    
    /**
     * Lazy singleton; the DAO is built on first use, and built again if an earlier attempt failed.
     */
    public static final AllTagDao getInstance() {
        if (instance == null || instance.AllTagDao == null) {
            synchronized (AllTagDao.class) {
                if (instance == null || instance.AllTagDao == null) {
                    instance = new AllTagDao();
                }
            }
        }
        return instance;
    }
    
    /**
     * If DAO creation fails the field stays null, and every method call on this instance throws a
     * NullPointerException; getInstance then builds a new instance on its next call.
     */
    private AllTagDao() {
		try {
			// Takes the open helper from OpenHelperManager with the application instance; finalize
			// releases the helper again.
			AllTagDao = DaoManager.createDao(OpenHelperManager.getHelper(MyApplication.getInstance(), SQLiteHelper.class).getConnectionSource(), AllTag.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
    }
    
    public boolean createOrUpdateAllTag(AllTag AllTag){
	    boolean result = false ;
	    try{
	        // createOrUpdate matches on the entity's id, so saving an existing tag twice updates
	        // it and does not create a second row.
	        Dao.CreateOrUpdateStatus status = AllTagDao.createOrUpdate(AllTag);
	        if(status.isCreated() || status.isUpdated()) {
	            result = true;
	        }
	    } catch (SQLException e) {
	        e.printStackTrace();
	    }
	    return result;
	}
    
    public AllTag getAllTag(String tagname){
        try {
            QueryBuilder<AllTag, String> builder = AllTagDao.queryBuilder();
            builder.where().eq("tagName", tagname);
            PreparedQuery<AllTag> prepare = builder.prepare();
            // Returns the first match, or null when no row has that tagName.
            return AllTagDao.queryForFirst(prepare);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }
    
    public Set<String> getAllTagBySet(){
    	try{
    		// The set collapses duplicate names. An empty table yields an empty set, while an SQL
    		// failure yields null.
    		Set<String> set = new HashSet<>();
    		List<AllTag> tagList = AllTagDao.queryForAll();
    		for(AllTag item : tagList){
    			set.add(item.getTagName());
    		}
    		return set;
    	}catch(SQLException e){
    		e.printStackTrace();
    	}
    	return null;
    }
    
    public void deleteByTagname(String tagname) {
        try {
            QueryBuilder<AllTag, String> queryBuilder = AllTagDao.queryBuilder();
            queryBuilder.where().eq("tagName", tagname);
            PreparedQuery<AllTag> preparedQuery = queryBuilder.prepare();
            // Only the first matching row is looked up and deleted.
            AllTag t = AllTagDao.queryForFirst(preparedQuery);
            AllTagDao.delete(t);
        } catch (SQLException e) {
        	e.printStackTrace();
		}
    }
    
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // Gives back the helper reference taken in the constructor, so OpenHelperManager's usage
        // count can drop.
        OpenHelperManager.releaseHelper();
    }
}
