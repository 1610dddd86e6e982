/*
 * Carries the event data for a group phone or video call: room, meeting name, type, creator,
 * creation time and invited user ids.
 */
package com.bellalia.imsdk.entity;

import java.util.List;

/**
 * 群聊发起视频/电话时候的事件参数
 */
public class ChatGroupVChatParam {
    /**
     * meetingType takes one of these values; they are static but not final.
     */
    public static int TYPE_PHONE = -1;
    public static int TYPE_VIDEO = 1;
    public static int TYPE_VIDEO_MEETING = 2;

    public String roomId;
    public String meetingName;
    public int meetingType;
    public long createTime;
    public String creator;
    public List<String> userIdList;

    /**
     * Gives 0 when userIdList is null.
     */
    public int getSize() {
        return userIdList == null ? 0 : userIdList.size();
    }
}
