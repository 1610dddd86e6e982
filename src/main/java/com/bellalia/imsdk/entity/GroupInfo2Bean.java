package com.bellalia.imsdk.entity;

import java.io.Serializable;

/**
 * Server reply for a chat group: resultCode 1 means success and data holds the group.
 */
public class GroupInfo2Bean implements Serializable {
    public int resultCode;
    public String resultMsg;
    public Data data;

    public static class Data implements Serializable {
        /** group id */
        public String gid;
        /** group name */
        public String gname;
        /** group picture */
        public String gpic;
        /** session type, see SessionType */
        public int type;
        /** message notification state: 1 on, 0 off */
        public int notify;
        /** id of the creator */
        public String creator;
        public String bizType;
        public String bizSubType;
        public int bizStatus;
        public String param;
        public String manager;
        public long updateStamp;
        public UserInfo[] userList;

        public static class UserInfo implements Serializable {
            public String id;
            public String name;
            public String pic;
            public int userType;
            /** member role in the group; 3 is a manager */
            public int role;
            public String telephone;
            /** catalog letter for sorted lists; 0 means none */
            public char letter;
            /** selected in a picker list */
            public boolean selected;

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof UserInfo)) return false;
                UserInfo other = (UserInfo) o;
                return id != null && id.equals(other.id);
            }

            @Override
            public int hashCode() {
                return id == null ? 0 : id.hashCode();
            }
        }
    }
}
