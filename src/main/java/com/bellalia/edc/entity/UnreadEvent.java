/*
 * Event with an int type code and an unread count, both set through the constructor. The constants
 * list the type codes that are known.
 */
package com.bellalia.edc.entity;

public class UnreadEvent {
    /**
     * The constructor accepts any int for what and does not check it against these codes.
     */
    public static final int TYPE_ME_UNREAD = 88001;// 未读我的事务
    public static final int TYPE_NEW_COMMUNITY = 70000;// 新的部落
    public static final int TYPE_PATIENT_UNREAD = 88002;// 未读患者
    public static final int TYPE_DELETE_CIRCLE_SESSION = 88003;// 删除部落事务
    public static final int TYPE_PATIENT_NEED_REFRESH = 88004;// 重新刷新患者列表

    public int what;
    public int unreadCount;

    public UnreadEvent(int what, int unreadCount) {
        this.what = what;
        this.unreadCount = unreadCount;
    }
}
