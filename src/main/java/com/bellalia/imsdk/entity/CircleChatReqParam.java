/*
 * Holds a group id, user ids and an optional circle id.
 */
package com.bellalia.imsdk.entity;

import java.util.List;

/**
 * 群聊请求参数
 */
public class CircleChatReqParam {

    public String gid;
    public List<String> userId;
    /**
     * 只有圈子聊天时候才传
     */
    public String circleId;
}
