/*
 * Response holding one chat group, reached as getData().getGroup(). Each level is null when the
 * server leaves it out.
 */
package com.bellalia.mediecinelibraryrealize.entity;

import com.bellalia.common.media.entity.Result;

/**
 * The chat group of a drug store's public account.
 */
public class ChatInfoResult extends Result {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Data only wraps the group.
     */
    public static class Data {
        private Group group;

        public Group getGroup() {
            return group;
        }

        public void setGroup(Group group) {
            this.group = group;
        }

        public static class Group {
            /**
             * Both values are kept as strings, with no checks.
             */
            private String gid;
            private String gname;

            public String getGid() {
                return gid;
            }

            public void setGid(String gid) {
                this.gid = gid;
            }

            public String getGname() {
                return gname;
            }

            public void setGname(String gname) {
                this.gname = gname;
            }
        }
    }
}
