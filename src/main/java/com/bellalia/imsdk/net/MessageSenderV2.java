/*
 * Singleton that fills in the missing fields of an outgoing ChatMessagePo, stores it, posts it to
 * message/send and records the outcome. The same message object is changed in place and saved
 * again after the reply, so the stored row and the caller's object both end with the final state.
 * A callback passed to a single send overrides the shared one set through
 * setMessageSendCallbackListener.
 */
package com.bellalia.imsdk.net;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bellalia.common.async.SimpleResultListenerV2;
import com.bellalia.common.utils.VolleyUtil;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.imsdk.db.dao.ChatGroupDao;
import com.bellalia.imsdk.db.dao.ChatMessageDao;
import com.bellalia.imsdk.db.po.ChatGroupPo;
import com.bellalia.imsdk.db.po.ChatMessagePo;
import com.bellalia.imsdk.service.ImRequestManager;
import com.bellalia.imsdk.utils.ImUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Sends chat messages to the IM server. A message is stored locally first (requestState 0), then
 * posted; the reply's msgId and sendTime are written back (requestState 1) or the failure is
 * recorded (requestState 2), and the callback hears of it.
 */
public class MessageSenderV2 {

    public interface MessageSendCallbackV2 {
        /**
         * This class always passes 0 as errorCode, and toId receives the message's groupId.
         */
        void sendSuccessed(ChatMessagePo message, String toId, String msgId, long errorCode);

        /**
         * Called with errorCode -1 and the text from the request's error listener.
         */
        void sendFailed(ChatMessagePo message, int errorCode, String errorMsg);
    }

    private static MessageSenderV2 instance;
    private Context mContext;
    private MessageSendCallbackV2 mCallback;

    private MessageSenderV2(Context context) {
        // Keeping only the application context means the singleton does not hold on to an
        // Activity.
        mContext = context.getApplicationContext();
    }

    /**
     * The first caller's context is kept; the arguments of later calls are ignored.
     */
    public static synchronized MessageSenderV2 getInstance(Context context) {
        if (instance == null) {
            instance = new MessageSenderV2(context);
        }
        return instance;
    }

    public void setMessageSendCallbackListener(MessageSendCallbackV2 callback) {
        this.mCallback = callback;
    }

    /**
     * Sends with the callback set through setMessageSendCallbackListener.
     */
    public void sendMessage(ChatMessagePo msg) {
        sendMessage(msg, null);
    }

    /**
     * Sends the message; the given callback (when not null) is told instead of the shared one.
     */
    public void sendMessage(final ChatMessagePo msg, MessageSendCallbackV2 callback) {
        // Chosen once here, so replacing the shared callback later does not redirect the result of
        // this message.
        final MessageSendCallbackV2 cb = callback != null ? callback : mCallback;
        // A message that already has a clientMsgId keeps it; otherwise a random UUID is assigned.
        if (TextUtils.isEmpty(msg.clientMsgId)) {
            msg.clientMsgId = UUID.randomUUID().toString();
        }
        if (TextUtils.isEmpty(msg.fromUserId)) {
            msg.fromUserId = ImSdk.getInstance().userId;
        }
        if (msg.sendTime == 0) {
            msg.sendTime = System.currentTimeMillis();
        }
        // Name and picture are set together only when the name is empty; a message that has a name
        // but no picture keeps the empty picture.
        if (TextUtils.isEmpty(msg.userName)) {
            msg.userName = ImSdk.getInstance().userName;
            msg.userPic = ImSdk.getInstance().userAvatar;
        }
        // 0 marks sending; the row is saved before the request so it exists before any reply
        // arrives.
        msg.requestState = 0;
        final ChatMessageDao msgDao = new ChatMessageDao(mContext, ImUtils.getLoginUserId());
        msgDao.saveMessage(msg);

        SimpleResultListenerV2 listener = new SimpleResultListenerV2() {
            @Override
            public void onSuccess(String data) {
                String msgId = null;
                // A reply that fails to parse still counts as success, leaving msgId null and
                // keeping the local sendTime.
                try {
                    JSONObject obj = JSON.parseObject(data);
                    if (obj != null) {
                        msgId = obj.getString("msgId");
                        Long time = obj.getLong("sendTime");
                        // The server's time replaces the local one only when it is positive.
                        if (time != null && time > 0) {
                            msg.sendTime = time;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                msg.msgId = msgId;
                msg.requestState = 1;
                msg.onlySent = 1;
                msgDao.saveMessage(msg);
                // Runs after the save so the group's last message carries the server msgId and
                // time.
                updateGroup(msg);
                if (cb != null) {
                    cb.sendSuccessed(msg, msg.groupId, msgId, 0);
                }
            }

            @Override
            public void onError(String errMsg) {
                msg.requestState = 2;
                msgDao.saveMessage(msg);
                if (cb != null) {
                    cb.sendFailed(msg, -1, errMsg);
                }
            }
        };
        Map<String, Object> params = new HashMap<>();
        // Sender, user name and sendTime are not in the body; only these six fields go out.
        params.put("gid", msg.groupId);
        params.put("type", msg.type);
        params.put("subType", msg.subType);
        params.put("content", msg.content);
        params.put("param", msg.param);
        params.put("clientMsgId", msg.clientMsgId);
        ImCommonRequest request = new ImCommonRequest(PollingURLs.sendMessage(), params,
                ImRequestManager.makeSucListener(listener), ImRequestManager.makeErrListener(listener));
        VolleyUtil.getQueue(mContext).add(request);
    }

    /**
     * The group shows the sent message as its last one.
     */
    private void updateGroup(ChatMessagePo msg) {
        ChatGroupDao groupDao = new ChatGroupDao(mContext, ImUtils.getLoginUserId());
        // A group not in the local table is left alone; nothing is created.
        ChatGroupPo group = groupDao.queryForId(msg.groupId);
        if (group != null) {
            group.lastMsgContent = ImRequestManager.makeMsgDigest(msg);
            group.lastMsgId = msg.msgId;
            group.updateStamp = msg.sendTime;
            groupDao.saveGroup(group);
        }
    }
}
