/*
 * Request pairing a group id with a list of user ids.
 */
package com.bellalia.imsdk.entity;

import java.util.List;

/**
 * 群聊请求参数
 */
public class GroupChatReqParam {

    public String gid;
    public List<String> userIdList;
}
