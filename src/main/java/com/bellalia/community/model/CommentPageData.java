/*
 * Holds one comment of a topic as a plain bean whose private fields are set and read through
 * matching accessors, with no logic between them. It implements Serializable, so it can be written
 * as one object graph together with the ReplyData objects in replys, which are Serializable too.
 */
package com.bellalia.community.model;

import java.io.Serializable;
import java.util.List;

/**
 * A comment on a topic with its first replies (replys). like is "1" when the current user liked
 * it, "0" otherwise. total is the number of comments of the topic, repeated on every item.
 */
public class CommentPageData implements Serializable {
    private String id;
    private String topicId;
    private String userId;
    private String userName;
    private String userHeadUrl;
    /**
     * userType is an int here, while FirstReplyModel keeps its author type as a String, so the two
     * models are compared in different ways.
     */
    private int userType;
    private String content;
    private List<String> imgUrls;
    private long createTime;
    /**
     * setLikeCount and setLike assign independently; nothing here keeps likeCount in step when
     * like changes, so a caller that flips one updates the other as well.
     */
    private int likeCount;
    /**
     * like is text, not a number: the liked state is the string "1", so it is compared with
     * equals, as == tests identity; a field never set stays null and matches neither "1" nor "0".
     */
    private String like;
    private int replyCount;
    private List<ReplyData> replys;
    private int total;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getUserHeadUrl() {
        return userHeadUrl;
    }

    public void setUserHeadUrl(String userHeadUrl) {
        this.userHeadUrl = userHeadUrl;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getLike() {
        return like;
    }

    public void setLike(String like) {
        this.like = like;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this comment's
     * replies.
     */
    public List<ReplyData> getReplys() {
        return replys;
    }

    public void setReplys(List<ReplyData> replys) {
        this.replys = replys;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
