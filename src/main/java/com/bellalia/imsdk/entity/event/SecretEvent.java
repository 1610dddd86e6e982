/*
 * Instances come from the factory methods, which set type to one of the two constants. Delete
 * events carry a message id, a group id and the isTooOld flag. Update events set only the type and
 * leave the other fields null or false.
 */
package com.bellalia.imsdk.entity.event;

public class SecretEvent {

    public static final int TYPE_DELETE = 1001;
    public static final int TYPE_UPDATE = 1002;

    public int type;
    public String msgId;
    public String groupId;
    public boolean isTooOld;

    public static SecretEvent makeDeleteEvent(String msgId, String groupId) {
        // Delegates with isTooOld set to false.
        return makeDeleteEvent(msgId, groupId, false);
    }

    public static SecretEvent makeDeleteEvent(String msgId, String groupId, boolean isTooOld) {
        SecretEvent event = new SecretEvent();
        event.type = TYPE_DELETE;
        event.msgId = msgId;
        event.groupId = groupId;
        event.isTooOld = isTooOld;
        return event;
    }

    /**
     * Only type is set, so msgId and groupId stay null.
     */
    public static SecretEvent makeUpdateEvent() {
        SecretEvent event = new SecretEvent();
        event.type = TYPE_UPDATE;
        return event;
    }
}
