/*
 * Gathers, in one BaseRequest subclass, the arguments the personal-page requests may take, each in
 * its own field that can stay null.
 */
package com.bellalia.community.model.requests;

import com.bellalia.common.http.BaseRequest;

/**
 * Parameters of the personal-page calls; fields left null are not sent.
 */
public class HomepageRequest extends BaseRequest {
    /**
     * Ids are Strings, matching the id fields of the models, so they pass through without
     * conversion.
     */
    private String userId;
    /**
     * userId, followUserId and toUserId are separate fields, so one request can name both the
     * acting user and the other user.
     */
    private String followUserId;
    private String toUserId;
    private String topicId;
    private String replyId;
    /**
     * pageIndex and pageSize are boxed Integers, so an unset value stays null instead of becoming
     * 0 as an int field would.
     */
    private Integer pageIndex;
    private Integer pageSize;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFollowUserId() {
        return followUserId;
    }

    public void setFollowUserId(String followUserId) {
        this.followUserId = followUserId;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
