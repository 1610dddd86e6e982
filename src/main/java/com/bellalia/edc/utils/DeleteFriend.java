/*
 * Removes a friend of the current login user from the local friend store and deletes every stored
 * user tag row for that friend. One shared instance is kept. Each getInstance call overwrites its
 * context and target user id, so deleteFriend acts on the values from the latest call.
 */
package com.bellalia.edc.utils;

import android.content.Context;
import android.content.ServiceConnection;

import com.bellalia.edc.db.FriendDao;
import com.bellalia.edc.db.circle.DBManager;
import com.bellalia.edc.db.circle.UserTagsDao;
import com.bellalia.imsdk.ImSdk;

public class DeleteFriend {


    public Context mContext;
    private String toUserId;
    private String mLoginUserId = ImSdk.getInstance().userId;

    private static DeleteFriend deleteFriend;


    private ServiceConnection mConnection;
    private boolean bind;

    public static DeleteFriend getInstance(Context mContext, String toUserId) {
        if (deleteFriend == null) {
            deleteFriend = new DeleteFriend();
        }
        deleteFriend.mContext = mContext;
        deleteFriend.toUserId = toUserId;
        return deleteFriend;
    }


    public void deleteFriend() {
        FriendDao.getInstance().getFriend(mLoginUserId, toUserId);
        // The login id is read again here, so a user change since the instance was created is used
        // for the delete.
        mLoginUserId = ImSdk.getInstance().userId;
        FriendDao.getInstance().deleteFriend(mLoginUserId, toUserId);
        DBManager.getInstance(mContext).getDaoSession().getUserTagsDao().queryBuilder().where
                (UserTagsDao.Properties.UserId.eq(toUserId)).buildDelete()
                .executeDeleteWithoutDetachingEntities();

    }


}
