package com.bellalia.imsdk.db.po;

import com.bellalia.imsdk.entity.GroupInfo2Bean;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * A chat group (session) as kept in the local database. groupUsers, param, notifyParam and
 * manager hold JSON text.
 */
@DatabaseTable(tableName = "chat_group")
public class ChatGroupPo implements Serializable {
    public static final String _groupId = "groupId";
    public static final String _bizType = "bizType";
    public static final String _updateStamp = "updateStamp";

    @DatabaseField(id = true)
    public String groupId;
    @DatabaseField
    public String name;
    @DatabaseField
    public String gpic;
    /** session type, see SessionType */
    @DatabaseField
    public int type;
    @DatabaseField
    public String bizType;
    @DatabaseField
    public String bizSubType;
    @DatabaseField
    public int bizStatus;
    /** business parameter JSON, see ChatGroupParam */
    @DatabaseField
    public String param;
    /** notification JSON, see ChatGroupNotifyParam */
    @DatabaseField
    public String notifyParam;
    /** manager JSON, see ChatGroupManager */
    @DatabaseField
    public String manager;
    /** members JSON, a list of GroupInfo2Bean.Data.UserInfo */
    @DatabaseField
    public String groupUsers;
    @DatabaseField
    public String creator;
    @DatabaseField
    public String lastMsgContent;
    @DatabaseField
    public String lastMsgId;
    @DatabaseField
    public int unreadCount;
    @DatabaseField
    public long updateStamp;
    /** 1 notifications on, 0 off */
    @DatabaseField
    public int notifyState = 1;
    @DatabaseField
    public int topFlag;
    /** 1 when the current user was removed from the group */
    @DatabaseField
    public int removed;

    public int getNotityState() {
        return notifyState;
    }

    public boolean isRemoved() {
        return removed == 1;
    }

    /**
     * Default manager record for groups without one: nobody banned.
     */
    public static ChatGroupManager makeDefManager() {
        ChatGroupManager manager = new ChatGroupManager();
        manager.banned = false;
        return manager;
    }

    /**
     * Builds the local group record from a server group.
     */
    public static ChatGroupPo fromGroupData(GroupInfo2Bean.Data data) {
        ChatGroupPo po = new ChatGroupPo();
        po.groupId = data.gid;
        po.name = data.gname;
        po.gpic = data.gpic;
        po.type = data.type;
        po.notifyState = data.notify;
        po.creator = data.creator;
        po.bizType = data.bizType;
        po.bizSubType = data.bizSubType;
        po.bizStatus = data.bizStatus;
        po.param = data.param;
        po.manager = data.manager;
        po.updateStamp = data.updateStamp == 0 ? System.currentTimeMillis() : data.updateStamp;
        if (data.userList != null) {
            po.groupUsers = com.alibaba.fastjson.JSON.toJSONString(data.userList);
        }
        return po;
    }

    /**
     * Business parameters of an order / care-plan group.
     */
    public static class ChatGroupParam implements Serializable {
        public String orderId;
        public String orderCreatorId;
        public String patientId;
        public String patientName;
        public String patientSex;
        public String patientAge;
        public String doctorId;
        public int packType;
        public int orderType;
        /** price of the order; 0 for a free consult */
        public Long price;
        public int recordStatus;
        public String illHistoryInfoId;
        public String patientArea;
        /** times the free consult was used */
        public int beUseCount;
        /** 1 when the doctor has to reply */
        public int needReplyRole;
        /** the child order (e.g. a phone or text consult) of the main order, if any */
        public ChildOrder childOrder;

        public static class ChildOrder implements Serializable {
            public String orderId;
            public int orderType;
            public int packType;
            public int sessionStatus;
            public int recordStatus;
            public String expectAppointmentInfo;
            public int beUseCount;
        }
    }

    /**
     * Notification carried by a group (shown in the session list).
     */
    public static class ChatGroupNotifyParam implements Serializable {
        public String content;
        public String title;
        public int type;
        /** 1: the user was mentioned (@) */
        public int notify_type;
    }

    /**
     * Group management state.
     */
    public static class ChatGroupManager implements Serializable {
        /** all members banned from speaking */
        public boolean banned;
        public String owner;
    }
}
