/*
 * Holds one group id, set by the constructor and left publicly writable.
 */
package com.bellalia.imsdk.entity.event;

public class CloseChatEvent {
    public String groupId;

    public CloseChatEvent(String groupId) {
        this.groupId = groupId;
    }
}
