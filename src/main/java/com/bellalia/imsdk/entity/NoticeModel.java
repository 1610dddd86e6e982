/*
 * Group announcement with its read state, read count, send time and the posting user; both classes
 * extend the shared HTTP base model.
 */
package com.bellalia.imsdk.entity;

import com.bellalia.common.http.BaseModel;

public class NoticeModel extends BaseModel {


    /**
     * id : 569427fe24c23415000000b2
     * content : 测试公告中
     * sendTime : 1452760062661
     */

    public String id;
    public String gid;
    public String content;
    public int isRead;
    public int readCount;
    public long sendTime;

    public User user;
    /**
     * Inner, not static, so each instance is bound to an outer NoticeModel; userType is a String
     * here.
     */
    public class User extends BaseModel {

        public String id;
        public String telephone;
        public String headPic;
        public String userType;
        public String name;


    }
}
