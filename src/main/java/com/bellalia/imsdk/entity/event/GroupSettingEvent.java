/*
 * Describes a change to one group setting, with the kind chosen by a TYPE constant. The
 * constructor sets only the group id and type. Callers assign url, status or name themselves when
 * the kind needs them.
 */
package com.bellalia.imsdk.entity.event;

public class GroupSettingEvent {

    public final static int TYPE_NAME = 1;
    public final static int TYPE_STATUS = 2;
    public final static int TYPE_EXIT = 3;
    public final static int TYPE_AVATAR = 4;
    public final static int TYPE_TOP = 5;

    public String groupId;
    public int type;
    public String url;

    public int status;

    public String name;

    public GroupSettingEvent(String groupId, int type) {
        // A null id is stored as an empty string, so readers of groupId never see null.
        if (groupId == null) {
            groupId = "";
        }
        this.groupId = groupId;

        this.type = type;
    }
}
