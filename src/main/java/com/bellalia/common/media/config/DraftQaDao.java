/*
 * Reads, saves and deletes Draft rows for the current user, keyed by the user_id column and a
 * column number. Each method looks up the user id when it is called. SQL errors are printed and
 * turned into null or 0.
 */
package com.bellalia.common.media.config;

import android.content.Context;

import com.bellalia.common.media.utils.SharedPreferenceUtil;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.util.List;

public class DraftQaDao {
	public Dao<Draft, Integer> dao;
	String userID;
	private SQLiteHelpers helper;
	private Context context;

	/**
	 * The DAO comes from SQLiteHelpers.getHelper; userID is cached here, but the query methods
	 * fetch the id again.
	 */
	public DraftQaDao(Context context) {
		this.context = context;

		try {
			dao = SQLiteHelpers.getHelper(context).getDao(Draft.class);
			userID = UserInfo.getInstance(context).getId();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Draft queryDraft(int column) {
		try {
			String userId = UserInfo.getInstance(context).getId();
			Draft draft = dao.queryBuilder().where().eq("user_id", userId).and().eq("column", column)
					.queryForFirst();
			if (getAll() != null) {
				getAll().size();
			}
			return draft;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Returns null rather than an empty list when the user has no drafts.
	 */
	public List<Draft> getAll() {
		try {
			String userId = UserInfo.getInstance(context).getId();
			List<Draft> list = dao.queryBuilder().where().eq("user_id", userId).query();
			if(list != null && list.size() > 0) {
				return list;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}

	public void saveDraft(Draft draft) {
		try {
			draft.userID = UserInfo.getInstance(context).getId();
			dao.createOrUpdate(draft);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Takes the user id from the shared-preference key "id" rather than from UserInfo, and returns
	 * the number of rows deleted.
	 */
	public int deleteDraft(int column) {

		try {
			String userId = SharedPreferenceUtil.getString(context, "id", "");
			DeleteBuilder<Draft, Integer> deleteBuilder = dao.deleteBuilder();
			deleteBuilder.where().eq("user_id", userId).and().eq("column", column);
			return deleteBuilder.delete();

		} catch (SQLException e) {
			e.printStackTrace();
		}
		return 0;
	}
}
