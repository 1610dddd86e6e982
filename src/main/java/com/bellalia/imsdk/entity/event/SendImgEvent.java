/*
 * Holds one group id supplied at construction, stored without any check.
 */
package com.bellalia.imsdk.entity.event;

public class SendImgEvent {
    public String groupId;

    public SendImgEvent(String groupId) {
        this.groupId = groupId;
    }
}
