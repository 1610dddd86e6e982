/*
 * Event object whose flag tells listeners either to clear the red dot (0) or that a new message
 * arrived (1).
 */
package com.bellalia.community.model;

public class NotificationEvent {
    /**清空红点*/
    public static final int clearNotification = 0;
    /**更新消息*/
    public static final int newNotification = 1;

    public int flag = clearNotification;

    public NotificationEvent(int flag) {
        this.flag = flag;
    }
}
