/*
 * Holds one reply as a Serializable bean with plain accessors, so it can travel inside a
 * serialized CommentPageData's replys list or be written on its own. It names two users, the
 * writer and the one addressed, each by id and by name.
 */
package com.bellalia.community.model;

import java.io.Serializable;

/**
 * A reply under a comment: who wrote it (userId, userName) to whom (toUserId, toUsername), its
 * text and time. replyId is the comment it belongs to.
 */
public class ReplyData implements Serializable {
    private String id;
    /**
     * id is this reply's own key and replyId points at another record; both are Strings, so the
     * compiler does not catch the two being swapped.
     */
    private String replyId;
    private String topicId;
    private String userId;
    private String userName;
    /**
     * userType is an int, as in CommentPageData, unlike the String field of FirstReplyModel.
     */
    private int userType;
    private String toUserId;
    /**
     * toUsername uses a lower-case n, unlike userName, and its accessors follow that spelling
     * (getToUsername), so any code that names the property must use it too.
     */
    private String toUsername;
    private String content;
    private long replyTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getToUsername() {
        return toUsername;
    }

    public void setToUsername(String toUsername) {
        this.toUsername = toUsername;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(long replyTime) {
        this.replyTime = replyTime;
    }
}
