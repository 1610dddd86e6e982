package com.bellalia.edc.db;

import com.bellalia.edc.entity.User;
import com.bellalia.mdt.MyApplication;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;

import java.sql.SQLException;

/**
 * Keeps the signed-in users in the local user table, one row per user id.
 */
public class UserDao {

	private static volatile UserDao instance;

	public Dao<User, String> userDao;

	public static final UserDao getInstance() {
		if (instance == null || instance.userDao == null) {
			synchronized (UserDao.class) {
				if (instance == null || instance.userDao == null) {
					instance = new UserDao();
				}
			}
		}
		return instance;
	}

	/**
	 * Failure is only printed and leaves userDao null; getInstance then builds a new instance.
	 */
	private UserDao() {
		try {
			SQLiteHelper helper = OpenHelperManager.getHelper(MyApplication.getInstance(), SQLiteHelper.class);
			userDao = DaoManager.createDao(helper.getConnectionSource(), User.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Inserts the user or replaces the stored row with the same user id. A null user is ignored.
	 */
	public boolean saveUserLogin(User user) {
		if (user == null || user.userId == null || userDao == null) {
			return false;
		}
		try {
			Dao.CreateOrUpdateStatus status = userDao.createOrUpdate(user);
			return status.isCreated() || status.isUpdated();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Returns the stored user, or null when none is stored under that id.
	 */
	public User getUserByUserId(String userId) {
		if (userId == null || userDao == null) {
			return null;
		}
		try {
			return userDao.queryForId(userId);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Changes the stored name of one user; nothing happens when the user is not stored.
	 */
	public void updateName(String userId, String name) {
		User user = getUserByUserId(userId);
		if (user != null) {
			user.name = name;
			try {
				userDao.update(user);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
}
