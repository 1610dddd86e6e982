/*
 * Public-field holder for user name, head URL, user and group ids, a message and three long
 * counts.
 */
package com.bellalia.edc.http.bean;

public class UserInfo {
    public String userName;
    public String headUrl;
    public String userId;
    public String groupId;
    public String message;
    public long replyAmount;
    public long topicAmount;
    public long collectAmount;
}
