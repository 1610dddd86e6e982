/*
 * Dispatches a server event by its string type code. For retract, read, rename and exit events, it
 * loads the message or group named in the event's param map, changes one field, saves it, and then
 * posts an EventBus event. Ban and unban events only post. The event is posted even when no local
 * record exists, in which case it carries a null record or unchanged data, so subscribers must
 * cope with that. Unknown codes are ignored.
 */
package com.bellalia.imsdk.service;

import com.bellalia.imsdk.db.dao.ChatGroupDao;
import com.bellalia.imsdk.db.dao.ChatMessageDao;
import com.bellalia.imsdk.db.po.ChatGroupPo;
import com.bellalia.imsdk.db.po.ChatMessagePo;
import com.bellalia.imsdk.entity.EventPL;
import com.bellalia.imsdk.entity.event.ForbiddenWordEvent;
import com.bellalia.imsdk.entity.event.GroupSettingEvent;
import com.bellalia.imsdk.entity.event.MsgReadEvent;
import com.bellalia.imsdk.entity.event.MsgRetractEvent;
import com.bellalia.imsdk.entity.event.NewMsgEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The SDK's own handling of server events, before the app's listener hears of them: it updates the
 * local data and posts the matching EventBus event.
 */
public class ImEventManager {
    /**
     * Type codes are compared as exact strings against EventPL.eventType by the switch below.
     */
    public static final String EVENT_MSG_RETRACT = "10";
    public static final String EVENT_MSG_READ = "11";
    public static final String EVENT_GROUP_DELETE = "12";
    public static final String EVENT_GROUP_NAME = "13";
    public static final String EVENT_GROUP_EXIT = "14";
    public static final String EVENT_BANNED = "2002";
    public static final String EVENT_BANNED_CANCEL = "2001";

    public static void handleEvent(EventPL event) {
        // A null event or type returns without posting anything.
        if (event == null || event.eventType == null) {
            return;
        }
        // Both ids are read once up front; a null param map leaves both null, and they are passed
        // on to the events as null.
        String groupId = event.param == null ? null : event.param.get("groupId");
        String msgId = event.param == null ? null : event.param.get("msgId");
        switch (event.eventType) {
            case EVENT_MSG_RETRACT: {
                ChatMessageDao dao = new ChatMessageDao();
                ChatMessagePo po = dao.queryByMsgId(msgId);
                if (po != null) {
                    // The retracted message gets status 2 and is saved before the post, so
                    // subscribers that re-read the database already see the change.
                    po.status = 2;
                    dao.saveMessage(po);
                }
                EventBus.getDefault().post(new MsgRetractEvent(groupId, msgId, po));
                break;
            }
            case EVENT_MSG_READ: {
                ChatMessageDao dao = new ChatMessageDao();
                ChatMessagePo po = dao.queryByMsgId(msgId);
                if (po != null) {
                    // A read event sets status 1; the loaded message, or null when it is not
                    // stored locally, is attached to the event.
                    po.status = 1;
                    dao.saveMessage(po);
                }
                MsgReadEvent readEvent = new MsgReadEvent(msgId);
                readEvent.msg = po;
                EventBus.getDefault().post(readEvent);
                break;
            }
            case EVENT_GROUP_NAME: {
                ChatGroupDao dao = new ChatGroupDao();
                ChatGroupPo po = dao.queryForId(groupId);
                String name = event.param.get("name");
                // The group is saved only when both it and a new name exist; the posted event
                // still carries the name, which may be null.
                if (po != null && name != null) {
                    po.name = name;
                    dao.saveGroup(po);
                }
                GroupSettingEvent settingEvent = new GroupSettingEvent(groupId, GroupSettingEvent.TYPE_NAME);
                settingEvent.name = name;
                EventBus.getDefault().post(settingEvent);
                break;
            }
            case EVENT_GROUP_EXIT: {
                ChatGroupDao dao = new ChatGroupDao();
                ChatGroupPo po = dao.queryForId(groupId);
                if (po != null) {
                    // The stored group gets removed = 1 before the exit event is posted.
                    po.removed = 1;
                    dao.saveGroup(po);
                }
                EventBus.getDefault().post(new GroupSettingEvent(groupId, GroupSettingEvent.TYPE_EXIT));
                break;
            }
            case EVENT_BANNED:
                // Ban and unban events carry no group or message id; subscribers learn only the
                // type.
                EventBus.getDefault().post(new ForbiddenWordEvent(ForbiddenWordEvent.TYPE_FORBIDE));
                break;
            case EVENT_BANNED_CANCEL:
                EventBus.getDefault().post(new ForbiddenWordEvent(ForbiddenWordEvent.TYPE_CANCEL));
                break;
            // Any other code changes nothing and posts nothing.
            default:
                break;
        }
    }
}
