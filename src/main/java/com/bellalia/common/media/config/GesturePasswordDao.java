/*
 * Stores and reads gesture-password records for the user whose id is kept in shared preferences
 * under "lastloginuserid_yqq", using an ORMLite DAO from the shared SQLiteHelpers. Each method
 * reads that id again, so the current login decides which rows are seen. SQL errors are printed
 * and swallowed, so callers get null or no effect instead of an exception.
 */
package com.bellalia.common.media.config;

import android.content.Context;
import android.text.TextUtils;

import com.bellalia.common.media.utils.SharedPreferenceUtil;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

public class GesturePasswordDao {
	private SQLiteHelpers helper;
	private Context context;
	public Dao<GesturePassword, Integer> dao;

	public GesturePasswordDao(Context context) {
		this.context = context;
		try {
			dao = SQLiteHelpers.getHelper(context).getDao(GesturePassword.class);
		} catch (Exception e) {
			
			e.printStackTrace();
		}
	}
	
	public GesturePassword getGesturePassword(){
		GesturePassword gesturePassword = null;
		try {
			String userId = SharedPreferenceUtil.getString(context, "lastloginuserid_yqq", "");
			// queryForFirst yields null when no row matches this user.
			gesturePassword = dao.queryBuilder().where().eq("user_id", userId).queryForFirst();//查询一条
			if(getAll() != null){
				getAll().size();
			}
		} catch (SQLException e) {
			
			e.printStackTrace();
		}
		return gesturePassword;
	}
	
	public List<GesturePassword> getAll(){
		List<GesturePassword> list = null;
		try {
			String userId = SharedPreferenceUtil.getString(context, "lastloginuserid_yqq", "");
			list = dao.queryBuilder().where().eq("user_id", userId).query();
			// An empty result is turned into null, so callers test for null rather than size.
			if(list != null && list.size()>0){
				return list;
			}
		} catch (SQLException e) {
			
			e.printStackTrace();
		}
		return null;
	}
	
	public void saveGesturePassword(GesturePassword gesturePassword){
		try {
			
			String userId = SharedPreferenceUtil.getString(context, "lastloginuserid_yqq", "");
			// When the incoming record has a null or empty password, the stored password for this
			// user is carried over, so saving other fields keeps the existing gesture.
			if(TextUtils.isEmpty(gesturePassword.password)){
				GesturePassword mGesturePassword = getGesturePassword();
				if(mGesturePassword != null){
					gesturePassword.password = getGesturePassword().password;
				}
			}
			// Both id and userID take the login id before createOrUpdate, so repeated saves for
			// one user carry the same id.
			gesturePassword.id=userId;
			gesturePassword.userID=userId;
			dao.createOrUpdate(gesturePassword);//创建或更新
			getGesturePassword();
		} catch (SQLException e) {
			
			e.printStackTrace();
		}
	}

}
