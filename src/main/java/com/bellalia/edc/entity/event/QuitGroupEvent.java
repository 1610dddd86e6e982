/*
 * Event object carrying only the id of the group concerned.
 */
package com.bellalia.edc.entity.event;

/**
 * 主动退出或被动解散，通知聊天或者群界面关闭
 */
public class QuitGroupEvent {
    public String groupId;

    public QuitGroupEvent(String groupId) {
        this.groupId = groupId;
    }
}
