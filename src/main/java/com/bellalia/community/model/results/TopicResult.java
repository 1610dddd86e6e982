/*
 * Holds one page of a topic list: data wraps an int total and pageData, a list of PageDataBean
 * rows. Each row carries the author, the text, the attachments or video, the counters, and the
 * current user's like and collect flags. Counters are ints and default to 0 when never set, while
 * every String, createTime and both lists stay null until set.
 */
package com.bellalia.community.model.results;

import com.bellalia.common.http.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * A page of topics.
 */
public class TopicResult extends BaseResponse {
    /**
     * A single object here, unlike the lists held by the other result types, because the page list
     * sits one level lower in pageData.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Set apart from pageData, so nothing in this class ties it to the size of that list.
         */
        private int total;
        /**
         * Null until set; an empty page and a missing page are different cases for a reader of
         * this field.
         */
        private List<PageDataBean> pageData;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<PageDataBean> getPageData() {
            return pageData;
        }

        public void setPageData(List<PageDataBean> pageData) {
            this.pageData = pageData;
        }
    }

    /**
     * One topic row: author (userType "4" is the official account), text, pictures (attachments)
     * or a video (play_url with cover play_first), counts, and like / collect "1" for the current
     * user.
     */
    public static class PageDataBean implements Serializable {
        private String topicId;
        private String title;
        private String content;
        private String userId;
        private String userName;
        /**
         * Kept as a String, so a check for the official account must compare text ("4") and not a
         * number.
         */
        private String userType;
        private String headPicUrl;
        private String doctorTitle;
        private String doctorGroup;
        private String columnId;
        private String columnName;
        /**
         * Boxed Long, so it can be null; unboxing it into a long when it is null throws a
         * NullPointerException.
         */
        private Long createTime;
        /**
         * Null when never set; a row may carry attachments, play_url or neither, and this class
         * does not enforce any one of these cases.
         */
        private List<String> attachments;
        /**
         * The underscore is kept in the getter and setter names (getPlay_url), so renaming the
         * field means renaming both accessors with it.
         */
        private String play_url;
        private String play_first;
        private int pageView;
        private int replyCount;
        private int likeCount;
        /**
         * A String flag rather than a boolean, so a caller compares it with "1"; null and any
         * other text both mean not liked.
         */
        private String like;
        /**
         * Not tied to collect in this class; changing one does not update the other.
         */
        private int collectCount;
        private String collect;

        public String getTopicId() {
            return topicId;
        }

        public void setTopicId(String topicId) {
            this.topicId = topicId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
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

        public String getHeadPicUrl() {
            return headPicUrl;
        }

        public void setHeadPicUrl(String headPicUrl) {
            this.headPicUrl = headPicUrl;
        }

        public String getDoctorTitle() {
            return doctorTitle;
        }

        public void setDoctorTitle(String doctorTitle) {
            this.doctorTitle = doctorTitle;
        }

        public String getDoctorGroup() {
            return doctorGroup;
        }

        public void setDoctorGroup(String doctorGroup) {
            this.doctorGroup = doctorGroup;
        }

        public String getColumnId() {
            return columnId;
        }

        public void setColumnId(String columnId) {
            this.columnId = columnId;
        }

        public String getColumnName() {
            return columnName;
        }

        public void setColumnName(String columnName) {
            this.columnName = columnName;
        }

        public Long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
        }

        public List<String> getAttachments() {
            return attachments;
        }

        public void setAttachments(List<String> attachments) {
            this.attachments = attachments;
        }

        public String getPlay_url() {
            return play_url;
        }

        public void setPlay_url(String play_url) {
            this.play_url = play_url;
        }

        public String getPlay_first() {
            return play_first;
        }

        public void setPlay_first(String play_first) {
            this.play_first = play_first;
        }

        public int getPageView() {
            return pageView;
        }

        public void setPageView(int pageView) {
            this.pageView = pageView;
        }

        public int getReplyCount() {
            return replyCount;
        }

        public void setReplyCount(int replyCount) {
            this.replyCount = replyCount;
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

        public int getCollectCount() {
            return collectCount;
        }

        public void setCollectCount(int collectCount) {
            this.collectCount = collectCount;
        }

        public String getCollect() {
            return collect;
        }

        public void setCollect(String collect) {
            this.collect = collect;
        }
    }
}
