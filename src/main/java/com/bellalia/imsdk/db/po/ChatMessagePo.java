package com.bellalia.imsdk.db.po;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bellalia.imsdk.ImSdk;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * A chat message as kept in the local database and sent to / read from the server.
 * type: 1 text, 2 image, 3 voice, 4 image-and-text card (mpt6), 6 video, 9 file, 10 notice,
 * 11 text with link, 17 card (mpt17), 20 red packet, 24 forwarded bundle.
 * requestState: 0 sending, 1 sent, 2 send failed, 3 uploading, 4 uploaded, 5 upload failed.
 */
@DatabaseTable(tableName = "chat_message")
public class ChatMessagePo implements Serializable {
    public static final String _groupId = "groupId";
    public static final String _msgId = "msgId";
    public static final String _clientMsgId = "clientMsgId";
    public static final String _sendTime = "sendTime";
    public static final String _content = "content";

    public static final int TYPE_TEXT = 1;
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_VOICE = 3;
    public static final int TYPE_IMG_TEXT = 4;
    public static final int TYPE_VIDEO = 6;
    public static final int TYPE_FILE = 9;
    public static final int TYPE_NOTIFY = 10;
    public static final int TYPE_TEXT_URI = 11;
    public static final int TYPE_MPT17 = 17;
    public static final int TYPE_DOC = 18;
    public static final int TYPE_FORWARD = 24;

    @DatabaseField(generatedId = true)
    public int fid;
    @DatabaseField(index = true)
    public String msgId;
    @DatabaseField(index = true)
    public String clientMsgId;
    @DatabaseField(index = true)
    public String groupId;
    @DatabaseField
    public String fromUserId;
    @DatabaseField
    public String userName;
    @DatabaseField
    public String userPic;
    @DatabaseField
    public int type;
    @DatabaseField
    public int subType;
    @DatabaseField
    public String content;
    @DatabaseField
    public String param;
    @DatabaseField(index = true)
    public long sendTime;
    /** 0 unread, 1 read, 2 retracted */
    @DatabaseField
    public int status;
    @DatabaseField
    public int requestState;
    /** 1 once the server has accepted the message */
    @DatabaseField
    public int onlySent;

    public boolean isMySend() {
        return fromUserId != null && fromUserId.equals(ImSdk.getInstance().userId);
    }

    /**
     * A file message counts as uploaded once its param holds the remote key or address.
     */
    public boolean isUploaded() {
        if (requestState == 4 || requestState == 1) {
            return true;
        }
        if (TextUtils.isEmpty(param)) {
            return false;
        }
        try {
            JSONObject obj = JSON.parseObject(param);
            return obj != null && (!TextUtils.isEmpty(obj.getString("key"))
                    || !TextUtils.isEmpty(obj.getString("uri")));
        } catch (Exception e) {
            return false;
        }
    }
}
