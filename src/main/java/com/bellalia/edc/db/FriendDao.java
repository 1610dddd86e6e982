package com.bellalia.edc.db;

import android.content.Context;

import com.bellalia.edc.im.entity.Friend;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.mdt.MyApplication;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;

public class FriendDao {

	private static volatile FriendDao instance;
	private SQLiteHelper mHelper;
	private Context context;

	/**
	 * Stores the context only; the DAO itself is built from MyApplication in the constructor.
	 */
	public void init(Context context) {
		this.context = context;
	}

	public static final FriendDao getInstance() {
		if (instance == null || instance.friendDao == null) {
			synchronized (FriendDao.class) {
				if (instance == null || instance.friendDao == null) {
					instance = new FriendDao();
				}
			}
		}
		return instance;
	}

	/**
	 * Failure is only printed and leaves friendDao null; getInstance then builds a new instance.
	 */
	private FriendDao() {
		try {
			this.mHelper = (OpenHelperManager.getHelper(MyApplication.getInstance(), SQLiteHelper.class));
			this.friendDao = DaoManager.createDao(this.mHelper.getConnectionSource(), Friend.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Pairs the OpenHelperManager.getHelper call in the constructor.
	 */
	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		OpenHelperManager.releaseHelper();
	}

	/**
	 * Returns the same value as getAvatarName: the head picture file name of the current user's
	 * friend, or null if there is no such row.
	 */
	public String getAvatarThumbnailUri(String userId) {
		return getAvatarName(userId);
	}

	public String getAvatarName(String userId) {
		Friend localDatabaseFriend = getInstance().getFriend(userId);
		if (null == localDatabaseFriend) {
			return null;
		}
		return localDatabaseFriend.getHeadPicFileName();
	}

	public Dao<Friend, Integer> friendDao;

	/**
	 * Adds exactly one to the first matching row; nothing happens when the friend is not stored.
	 */
	public void markUserMessageUnRead(String ownerId, String friendId) {
		try {
			QueryBuilder<Friend, Integer> builder = this.friendDao.queryBuilder();
			builder.where().eq("ownerId", ownerId).and().eq("userId", friendId);
			PreparedQuery<Friend> query = builder.prepare();
			List<Friend> friendList = this.friendDao.query(query);
			if ((friendList != null) && (friendList.size() > 0)) {
				Friend friend = friendList.get(0);
				friend.setUnReadNum(friend.getUnReadNum() + 1);
				this.friendDao.update(friend);
			}
		} catch (SQLException e2) {
			e2.printStackTrace();
		}
	}

	/**
	 * The ownerId is always overwritten with the current IM user before saving, so a saved row
	 * never keeps a caller-supplied owner. A null friend returns false without touching the
	 * database.
	 */
	public boolean createOrUpdateFriend(Friend friend) {
		boolean result = false;
		if (friend == null)
			return false;
		friend.setOwnerId(ImSdk.getInstance().userId);
		try {
			Dao.CreateOrUpdateStatus status = this.friendDao.createOrUpdate(friend);
			if (status.isCreated() || status.isUpdated())
				result = true;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return result;
	}

	public Friend getFriend(String ownerId, String userId) {
		QueryBuilder<Friend, Integer> builder;
		try {
			builder = this.friendDao.queryBuilder();
			builder.where().eq("ownerId", ownerId).and().eq("userId", userId);
			PreparedQuery<Friend> prepare = builder.prepare();
			return this.friendDao.queryForFirst(prepare);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Scopes the lookup to the currently logged-in IM user.
	 */
	public Friend getFriend(String userId) {
		String ownerId = ImSdk.getInstance().userId;
		return getFriend(ownerId, userId);
	}

	public Friend getPatient(String ownerId, String patientId) {
		QueryBuilder<Friend, Integer> builder;
		try {
			builder = this.friendDao.queryBuilder();
			builder.where().eq("patientId", patientId);
			PreparedQuery<Friend> prepare = builder.prepare();
			return this.friendDao.queryForFirst(prepare);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The argument order is telephone then ownerId, the reverse of getFriend(ownerId, userId).
	 */
	public Friend getFriendByPhone(String telephone, String ownerId) {
		QueryBuilder<Friend, Integer> builder;
		try {
			builder = this.friendDao.queryBuilder();
			builder.where().eq("telephone", telephone).and().eq("ownerId", ownerId);
			PreparedQuery<Friend> prepare = builder.prepare();
			return this.friendDao.queryForFirst(prepare);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Same as the two-argument version, but it also requires userType to match.
	 */
	public Friend getFriendByPhone(String telephone, String ownerId, int userType) {
		QueryBuilder<Friend, Integer> builder;
		try {
			builder = this.friendDao.queryBuilder();
			builder.where().eq("telephone", telephone).and().eq("ownerId", ownerId).and().eq("userType", userType);
			PreparedQuery<Friend> prepare = builder.prepare();
			return this.friendDao.queryForFirst(prepare);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Reads only the status column through a raw query. The result is 0 when no row exists, when
	 * the value is not numeric, or when the query fails, so 0 alone does not show which happened.
	 */
	public int getFriendStatus(String ownerId, String userId) {
		QueryBuilder<Friend, Integer> builder = this.friendDao.queryBuilder();
		try {
			builder.selectColumns(new String[] { "status" });
			builder.where().eq("ownerId", ownerId).and().eq("userId", userId);
			GenericRawResults<String[]> rawResults = this.friendDao.queryRaw(builder.prepareStatementString(), new String[0]);
			if (rawResults != null) {
				String result[] = (String[]) rawResults.getFirstResult();
				if ((result != null) && (result.length > 0))
					return Integer.parseInt(result[0]);
			}
		} catch (NumberFormatException e1) {
			e1.printStackTrace();
		} catch (SQLException localWcbException) {
			localWcbException.printStackTrace();
		}
		return 0;
	}

	/**
	 * Removes every friend row for every owner, not just the current user's.
	 */
	public void deleteAll() {
		try {
			List<Friend> list = this.friendDao.queryForAll();
			this.friendDao.delete(list);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs a single DELETE statement, so no rows are loaded first.
	 */
	public void deleteFriend(String ownerId, String userId) {
		try {
			DeleteBuilder<Friend, Integer> deleteBuilder = this.friendDao.deleteBuilder();
			deleteBuilder.where().eq("ownerId", ownerId).and().eq("userId", userId);
			this.friendDao.delete(deleteBuilder.prepare());
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Removes all rows belonging to one owner in a single statement.
	 */
	public void deleteByOwenerId(String ownerId) {
		try {
			DeleteBuilder<Friend, Integer> deleteBuilder = this.friendDao.deleteBuilder();
			deleteBuilder.where().eq("ownerId", ownerId);
			this.friendDao.delete(deleteBuilder.prepare());
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns only rows matching both owner and userType; null on SQL error, and an empty list
	 * when nothing matches.
	 */
	public List<Friend> getAllFriends(String ownerId, int userType) {
		QueryBuilder<Friend, Integer> queryBuilder;
		try {
			queryBuilder = this.friendDao.queryBuilder();
			queryBuilder.where().eq("ownerId", ownerId).and().eq("userType", userType);
			PreparedQuery<Friend> query = queryBuilder.prepare();
			return this.friendDao.query(query);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}
}
