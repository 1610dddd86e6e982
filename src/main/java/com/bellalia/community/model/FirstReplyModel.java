/*
 * Carries the comment that heads a reply list: who wrote it, which topic it sits under and who
 * owns that topic, its text, pictures, time and like state. Values are set and read only through
 * plain accessors with no checks. Unlike CommentPageData it is not Serializable and holds no
 * replies.
 */
package com.bellalia.community.model;

import java.util.List;

/**
 * The comment a reply list belongs to, with its author (userType "3" is a doctor, "4" the
 * official account) and the owner of its topic (topicUserId). like is "1" once liked.
 */
public class FirstReplyModel {
    private String id;
    private String topicId;
    /**
     * topicUserId sits next to userId, so the comment's author and the topic's owner can be
     * compared; equal ids mean the owner commented on their own topic.
     */
    private String topicUserId;
    private String userId;
    private String userName;
    /**
     * userType is a String here, not an int as in CommentPageData and ReplyData, so checks compare
     * text, for example "3".equals(getUserType()), which is also false when the field is null.
     */
    private String userType;
    private String userHeadUrl;
    private String jobTitle;
    private String groupName;
    private String content;
    private List<String> imgUrls;
    private long createTime;
    private int likeCount;
    /**
     * like is a String as well; never set it is null, which no equals check against "1" accepts,
     * so it reads as not liked.
     */
    private String like;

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

    public String getTopicUserId() {
        return topicUserId;
    }

    public void setTopicUserId(String topicUserId) {
        this.topicUserId = topicUserId;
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

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUserHeadUrl() {
        return userHeadUrl;
    }

    public void setUserHeadUrl(String userHeadUrl) {
        this.userHeadUrl = userHeadUrl;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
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
}
