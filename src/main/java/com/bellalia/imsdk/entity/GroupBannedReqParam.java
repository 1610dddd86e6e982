/*
 * Request naming a group and the on or off state of muting all members.
 */
package com.bellalia.imsdk.entity;

/**
 * 全员禁言
 */
public class GroupBannedReqParam {

    public String gid;
    public boolean value;
}
