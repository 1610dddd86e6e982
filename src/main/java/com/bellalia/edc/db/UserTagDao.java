/*
 * Gives the app access to stored UserTag rows through one lazily created, shared ORMLite Dao keyed
 * by String. The constructor gets the SQLite helper from OpenHelperManager and builds the Dao. The
 * queries filter on userId, userType or tagName, and the Set-returning ones reduce rows to tag
 * names. Every data method catches SQLException and prints its stack trace. It then returns null
 * or false, or simply returns, so callers see failure as a null or false result rather than an
 * exception.
 */
package com.bellalia.edc.db;

import com.bellalia.edc.entity.UserTag;
import com.bellalia.mdt.MyApplication;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UserTagDao {
	/**
	 * Stays null if Dao creation failed in the constructor, which getInstance treats as a reason
	 * to build a new instance.
	 */
	public Dao<UserTag, String> userTagDao;
	/**
	 * Volatile so a thread that skips the lock still sees a fully constructed instance.
	 */
	private static volatile UserTagDao instance;
	/**
	 * Lazily creates one shared instance, again if the DAO of the last one failed; the synchronized
	 * recheck keeps two racing first callers from both constructing it.
	 */
	public static final UserTagDao getInstance() {
		if (instance == null || instance.userTagDao == null) {
			synchronized (UserTagDao.class) {
				if (instance == null || instance.userTagDao == null) {
					instance = new UserTagDao();
				}
			}
		}
		return instance;
	}
	private UserTagDao() {
		try {
			// The helper is obtained against the application context and is released in finalize.
			SQLiteHelper helper = OpenHelperManager.getHelper(MyApplication.getInstance(), SQLiteHelper.class);
			ConnectionSource connectionSource = helper.getConnectionSource();
			userTagDao = DaoManager.createDao(connectionSource, UserTag.class);
		} catch (SQLException e) {
			// On failure userTagDao is left null, so the next getInstance call retries
			// construction.
			e.printStackTrace();
		}
	}
	
	public boolean createOrUpdateUserTagDao (UserTag data) {
		Dao.CreateOrUpdateStatus status;
		try {
			status = userTagDao.createOrUpdate(data);
			// True when a new row was inserted or an existing row with the same id was updated.
			if (status.isCreated() || status.isUpdated()) {
				return true;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	public void createUserTagDao(UserTag data) {
		try {
			userTagDao.create(data);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	public List<UserTag> getUserTagByUserType(int userType) {
		try {
			PreparedQuery<UserTag> prepare = userTagDao.queryBuilder().where().eq("userType", userType).prepare();
			List<UserTag> query = userTagDao.query(prepare);
			return query;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public Set<String> getAllTag(int userType) {
		try {
			// Only tagName is populated in the returned objects, and the set drops any repeats,
			// e.g. rows (a,1), (a,1), (b,1) for userType 1 give {a, b}.
			PreparedQuery<UserTag> prepare = userTagDao.queryBuilder().distinct().selectColumns("tagName").where().eq("userType", userType).prepare();
			List<UserTag> query = userTagDao.query(prepare);
			if (query != null) {
				Set<String> tags = new HashSet<String>();
				for (UserTag tag : query) {
					tags.add(tag.tagName);
				}
				return tags;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public List<UserTag> getUserTag(String userId) {
		try {
			PreparedQuery<UserTag> prepare = userTagDao.queryBuilder().where().eq("userId", userId).prepare();
			List<UserTag> query = userTagDao.query(prepare);
			return query;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public Set<String> getOneUserTags(String userId) {
		try {
			Set<String> tags = new HashSet<String>();
			PreparedQuery<UserTag> prepare = userTagDao.queryBuilder().where().eq("userId", userId).prepare();
			List<UserTag> query = userTagDao.query(prepare);
			// Unlike getAllTag, the list is used without a null check; a user with no rows gives
			// an empty set.
			for (UserTag userTag : query) {
				tags.add(userTag.getTagName());
			}
			return tags;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public List<UserTag> getByTnameUtype(String tagName, int userType) {
		try {
			// Both conditions must hold, so a tag name shared across user types returns only the
			// rows of the requested type.
			PreparedQuery<UserTag> prepare = userTagDao.queryBuilder().where().eq("tagName", tagName).and().eq("userType", userType).prepare();
			List<UserTag> query = userTagDao.query(prepare);
			return query;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public List<UserTag> getByTagName(String tagName) {
		try {
			List<UserTag> query = userTagDao.queryForEq("tagName", tagName);
			return query;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 根据用户id和标签名 删除标签
	 * @param id
	 * @param tag
	 */
	public void deleteByUidTname(String id, String tag) {
		try {
			PreparedQuery<UserTag> prepare = userTagDao.queryBuilder().where().eq("tagName", tag).and().eq("userId", id).prepare();
			// Matching rows are first loaded and then deleted in a second statement by their ids.
			List<UserTag> query = userTagDao.query(prepare);
			userTagDao.delete(query);
			return;
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 根据用户ID删除所有标签
	 * @param uid
	 */
	public void deleteByUserId(String uid) {
		try {
			List<UserTag> query = userTagDao.queryForEq("userId", uid);
			if (query != null) {
				userTagDao.delete(query);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 根据用户类型删除所有标签
	 * @param userType
	 */
	public void deleteByUserType(int userType) {
		try {
			List<UserTag> query = userTagDao.queryForEq("userType", userType);
			userTagDao.delete(query);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 修改用户标签
	 * @param tag
	 */
	public void updateByUserId(UserTag tag) {
		try {
			// Dao.update matches the row by the entity's id field and overwrites its columns with
			// tag's values; the userId value is not used to find the row.
			userTagDao.update(tag);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	public void deleteAll() {
		try {
			// Loads every row and deletes them by id.
			List<UserTag> query = userTagDao.queryForAll();
			userTagDao.delete(query);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		// Releases the helper obtained in the constructor once this instance is garbage-collected.
		OpenHelperManager.releaseHelper();
	}

}
