/*
 * Reads and writes the chat_message table of the current user's database through one ORMLite Dao
 * from ImDbHelper. saveMessage merges a message into an existing row found by msgId or
 * clientMsgId. The queries page, search and count one group's messages by sendTime, and the
 * deletes remove rows by msgId or groupId. String values are bound through SelectArg, and failed
 * queries print their error and return an empty list, null or 0.
 */
package com.bellalia.imsdk.db.dao;

import android.content.Context;
import android.text.TextUtils;

import com.bellalia.imsdk.ImSdk;
import com.bellalia.imsdk.db.ImDbHelper;
import com.bellalia.imsdk.db.po.ChatMessagePo;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Access to the locally stored messages of the signed-in user.
 */
public class ChatMessageDao {
    private Dao<ChatMessagePo, Integer> mDao;

    public ChatMessageDao() {
        this(ImSdk.getInstance().context, ImSdk.getInstance().userId);
    }

    public ChatMessageDao(Context context, String userId) {
        try {
            mDao = ImDbHelper.getInstance(context, userId).getDao(ChatMessagePo.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts the message, or updates the stored one with the same msgId (or, for a message sent
     * from here, the same clientMsgId).
     */
    public void saveMessage(ChatMessagePo po) {
        if (po == null) return;
        try {
            ChatMessagePo old = null;
            // Looks up by server msgId first and falls back to clientMsgId. A message stored while
            // sending, with only clientMsgId "c1", is matched when the server copy arrives with
            // msgId "m1" and the same "c1", so the row is updated rather than duplicated.
            if (!TextUtils.isEmpty(po.msgId)) {
                old = mDao.queryBuilder().where().eq(ChatMessagePo._msgId, new SelectArg(po.msgId)).queryForFirst();
            }
            if (old == null && !TextUtils.isEmpty(po.clientMsgId)) {
                old = mDao.queryBuilder().where().eq(ChatMessagePo._clientMsgId, new SelectArg(po.clientMsgId)).queryForFirst();
            }
            if (old != null) {
                // fid is the generated id that update uses to find the row; without copying it,
                // the update would target the new object's unset fid.
                po.fid = old.fid;
                mDao.update(po);
            } else {
                mDao.create(po);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void saveMessages(List<ChatMessagePo> list) {
        if (list == null) return;
        for (ChatMessagePo po : list) {
            saveMessage(po);
        }
    }

    /**
     * Up to count messages of a group sent before the given time (all when beforeTime is 0),
     * returned oldest first.
     */
    public List<ChatMessagePo> queryMessages(String groupId, long beforeTime, long count) {
        List<ChatMessagePo> list = new ArrayList<>();
        try {
            QueryBuilder<ChatMessagePo, Integer> qb = mDao.queryBuilder();
            if (beforeTime > 0) {
                // beforeTime is exclusive; 0 or less means no time bound.
                qb.where().eq(ChatMessagePo._groupId, new SelectArg(groupId)).and().lt(ChatMessagePo._sendTime, beforeTime);
            } else {
                qb.where().eq(ChatMessagePo._groupId, new SelectArg(groupId));
            }
            // Descending order with a limit keeps the newest count messages, and the reverse then
            // puts them oldest first. With times 1 to 10, beforeTime 8 and count 3, the query
            // gives 7, 6, 5 and the result is 5, 6, 7.
            qb.orderBy(ChatMessagePo._sendTime, false).limit(count);
            list = qb.query();
            java.util.Collections.reverse(list);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * The newest stored message of a group, or null.
     */
    public ChatMessagePo queryLatest(String groupId) {
        try {
            return mDao.queryBuilder().orderBy(ChatMessagePo._sendTime, false)
                    .where().eq(ChatMessagePo._groupId, new SelectArg(groupId)).queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    public ChatMessagePo queryByMsgId(String msgId) {
        try {
            return mDao.queryBuilder().where().eq(ChatMessagePo._msgId, new SelectArg(msgId)).queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Messages of a group whose text holds the key. desc orders them newest first.
     */
    public List<ChatMessagePo> searchMsg(String groupId, String key, boolean desc) {
        List<ChatMessagePo> list = new ArrayList<>();
        if (TextUtils.isEmpty(key)) {
            return list;
        }
        try {
            QueryBuilder<ChatMessagePo, Integer> qb = mDao.queryBuilder();
            qb.where().eq(ChatMessagePo._groupId, new SelectArg(groupId)).and()
                    .like(ChatMessagePo._content, new SelectArg("%" + key + "%"))
                    .and().eq("type", ChatMessagePo.TYPE_TEXT);
            // orderBy's flag means ascending, so desc true passes false and gives newest first.
            qb.orderBy(ChatMessagePo._sendTime, !desc);
            list = qb.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Number of messages of a group sent in [start, end).
     */
    public long countBetweenTime(String groupId, long start, long end) {
        try {
            // start is inclusive and end exclusive, so back-to-back ranges never count a message
            // twice.
            return mDao.queryBuilder().where().eq(ChatMessagePo._groupId, new SelectArg(groupId)).and()
                    .ge(ChatMessagePo._sendTime, start).and().lt(ChatMessagePo._sendTime, end).countOf();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void deleteMsg(String msgId) {
        try {
            DeleteBuilder<ChatMessagePo, Integer> db = mDao.deleteBuilder();
            // Removes every row with this msgId, not only the first.
            db.where().eq(ChatMessagePo._msgId, new SelectArg(msgId));
            db.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes every stored message of a group.
     */
    public void deleteGroupMsg(String groupId) {
        try {
            DeleteBuilder<ChatMessagePo, Integer> db = mDao.deleteBuilder();
            db.where().eq(ChatMessagePo._groupId, new SelectArg(groupId));
            db.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
