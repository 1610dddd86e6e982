/*
 * Request naming a group and the user it is transferred to.
 */
package com.bellalia.imsdk.entity;

public class GroupTransferReqParam {

    public String gid;
    public String toUserId;
}
