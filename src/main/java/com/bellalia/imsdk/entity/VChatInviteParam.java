/*
 * Serializable call invitation with group, room, invited ids and user beans, call type, inviter,
 * and a map from String keys to Integer values.
 */
package com.bellalia.imsdk.entity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class VChatInviteParam implements Serializable {
    public String gid;
    public int roomId;
    public List<String> idList;
    public List<GroupInfo2Bean.Data.UserInfo> userList;
    public int type;
    public String fromUserId;
    public HashMap<String,Integer> intIdMap;
}
