/*
 * Request holding a group id, text content and an item id.
 */
package com.bellalia.imsdk.entity;

public class GroupIssueReqParam {

    public String gid;
    public String content;
    public String id;
}
