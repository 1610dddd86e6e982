/*
 * Reads and writes the chat_group table of the current user's database through one ORMLite Dao
 * taken from ImDbHelper in the constructor. The list queries order by updateStamp descending and
 * return an empty list when they fail. Writes go through saveGroup, which inserts or updates by
 * groupId. saveOldGroupInfo and clearUnread read a row with queryForId before writing it back.
 */
package com.bellalia.imsdk.db.dao;

import android.content.Context;

import com.bellalia.imsdk.ImSdk;
import com.bellalia.imsdk.db.ImDbHelper;
import com.bellalia.imsdk.db.po.ChatGroupPo;
import com.bellalia.imsdk.entity.GroupInfo2Bean;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Access to the locally stored chat groups of the signed-in user.
 */
public class ChatGroupDao {
    /**
     * Stays null when getDao fails; queryForId checks for that.
     */
    private Dao<ChatGroupPo, String> mDao;

    public ChatGroupDao() {
        // Uses the SDK's current context and signed-in user, so it opens that user's database in
        // the current environment.
        this(ImSdk.getInstance().context, ImSdk.getInstance().userId);
    }

    public ChatGroupDao(Context context, String userId) {
        try {
            mDao = ImDbHelper.getInstance(context, userId).getDao(ChatGroupPo.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public Dao<ChatGroupPo, String> getDao() {
        return mDao;
    }

    /**
     * Returns null when the id is null, no group has it or the query fails.
     */
    public ChatGroupPo queryForId(String groupId) {
        if (groupId == null || mDao == null) {
            return null;
        }
        try {
            // groupId is the table's id column, so this is a lookup by primary key.
            return mDao.queryForId(groupId);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * All groups, newest first.
     */
    public List<ChatGroupPo> queryAll() {
        try {
            // false makes the order descending, so the largest updateStamp comes first.
            return mDao.queryBuilder().orderBy(ChatGroupPo._updateStamp, false).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Groups whose bizType is in inTypes (all when null) and not in exceptTypes (none when null),
     * newest first.
     */
    public List<ChatGroupPo> queryInBizTypeExcept(String[] inTypes, String[] exceptTypes) {
        try {
            QueryBuilder<ChatGroupPo, String> qb = mDao.queryBuilder();
            boolean hasIn = inTypes != null && inTypes.length > 0;
            boolean hasExcept = exceptTypes != null && exceptTypes.length > 0;
            // With neither filter there is no where clause, and every group is returned.
            if (hasIn || hasExcept) {
                Where<ChatGroupPo, String> w = qb.where();
                if (hasIn && hasExcept) {
                    w.and(w.in(ChatGroupPo._bizType, (Object[]) inTypes),
                            w.or(w.notIn(ChatGroupPo._bizType, (Object[]) exceptTypes),
                                    w.isNull(ChatGroupPo._bizType)));
                } else if (hasIn) {
                    w.in(ChatGroupPo._bizType, (Object[]) inTypes);
                } else {
                    // The isNull branch is needed because SQL NOT IN is never true for a NULL
                    // column, so groups without a bizType would otherwise drop out. Example:
                    // except ["x"] keeps groups of type "y" and those with no type, and drops "x".
                    w.or(w.notIn(ChatGroupPo._bizType, (Object[]) exceptTypes),
                            w.isNull(ChatGroupPo._bizType));
                }
            }
            qb.orderBy(ChatGroupPo._updateStamp, false);
            return qb.query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Groups whose bizType is one of the given types, newest first.
     */
    public List<ChatGroupPo> queryInBizType(String... bizTypes) {
        try {
            return mDao.queryBuilder().orderBy(ChatGroupPo._updateStamp, false)
                    .where().in(ChatGroupPo._bizType, Arrays.asList((Object[]) bizTypes)).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public void saveGroup(ChatGroupPo po) {
        if (po == null || po.groupId == null) {
            return;
        }
        try {
            // createOrUpdate inserts when no row has this groupId and replaces the stored row
            // otherwise, which is why a null groupId is rejected above.
            mDao.createOrUpdate(po);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void saveGroups(List<ChatGroupPo> list) {
        if (list == null) return;
        for (ChatGroupPo po : list) {
            saveGroup(po);
        }
    }

    /**
     * Stores a group in the server's GroupInfo2Bean shape, keeping local counters, pin and
     * notification of a group that is already stored.
     */
    public void saveOldGroupInfo(GroupInfo2Bean.Data data) {
        if (data == null || data.gid == null) {
            return;
        }
        // fromGroupData leaves unread count, last message, pin and notifyParam at their defaults,
        // so these are copied from the stored row; bizType, param, manager and groupUsers fall
        // back to it only when null.
        ChatGroupPo po = ChatGroupPo.fromGroupData(data);
        ChatGroupPo old = queryForId(data.gid);
        if (old != null) {
            po.unreadCount = old.unreadCount;
            po.lastMsgContent = old.lastMsgContent;
            po.lastMsgId = old.lastMsgId;
            po.topFlag = old.topFlag;
            po.notifyParam = old.notifyParam;
            if (po.bizType == null) po.bizType = old.bizType;
            if (po.param == null) po.param = old.param;
            if (po.manager == null) po.manager = old.manager;
            if (po.groupUsers == null) po.groupUsers = old.groupUsers;
        }
        saveGroup(po);
    }

    public void deleteById(String groupId) {
        if (groupId == null) return;
        try {
            mDao.deleteById(groupId);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the unread count of one group to 0.
     */
    public void clearUnread(String groupId) {
        ChatGroupPo po = queryForId(groupId);
        // Skips the write when the count is already 0 or the group is not stored.
        if (po != null && po.unreadCount != 0) {
            po.unreadCount = 0;
            saveGroup(po);
        }
    }

    /**
     * Sum of the unread counts of all groups.
     */
    public int getUnreadCount() {
        int count = 0;
        // queryAll gives an empty list on failure, so the sum is 0 then.
        for (ChatGroupPo po : queryAll()) {
            count += po.unreadCount;
        }
        return count;
    }
}
