/*
 * Holds what the detail screen reads for one topic: the address of its body, its column, its
 * author with job title, department, group and hospital, its counts, and the viewer's like and
 * collect flags. The body is referenced by contentUrl rather than stored as text. Only plain
 * accessors sit on the fields, so each value is exactly what was last set, with no checks.
 */
package com.bellalia.community.model;

/**
 * A topic as the detail screen shows it: body page (contentUrl), author (userType 3 doctor, 4
 * official account), counts, and the current user's like / collect state (1 yes, 0 no).
 */
public class TopicDetailModel {
    private String id;
    private String title;
    private String contentUrl;
    private String columnId;
    private String columnName;
    private String createUserId;
    private String createUserName;
    private String createUserHeadUrl;
    private int userType;
    private String jobTitle;
    private String department;
    private String groupName;
    private String hospitalName;
    private long createTime;
    /**
     * pageView and the other counts are int, unlike the long counters of PersonModel.
     */
    private int pageView;
    /**
     * repleyCount keeps this spelling, and so do getRepleyCount and setRepleyCount; renaming one
     * without the others changes the property name.
     */
    private int repleyCount;
    /**
     * likeCount and like are set separately, so toggling like does not move the count: going from
     * like 0 to 1 with likeCount 5 also needs setLikeCount(6).
     */
    private int likeCount;
    /**
     * like and collect are ints here, where the comment models keep like as a String; an unset
     * flag is 0, which reads as not liked or not collected.
     */
    private int like;
    /**
     * collectCount and collect pair the same way as likeCount and like, each updated on its own.
     */
    private int collectCount;
    private int collect;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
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

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getCreateUserHeadUrl() {
        return createUserHeadUrl;
    }

    public void setCreateUserHeadUrl(String createUserHeadUrl) {
        this.createUserHeadUrl = createUserHeadUrl;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getPageView() {
        return pageView;
    }

    public void setPageView(int pageView) {
        this.pageView = pageView;
    }

    public int getRepleyCount() {
        return repleyCount;
    }

    public void setRepleyCount(int repleyCount) {
        this.repleyCount = repleyCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }
}
