/*
 * Holds the arguments of a report request as a BaseRequest subclass whose fields can stay null,
 * reached through plain accessors.
 */
package com.bellalia.community.model.requests;

import com.bellalia.common.http.BaseRequest;

/**
 * Parameters of the report calls; fields left null are not sent.
 */
public class ReportRequest extends BaseRequest {
    /**
     * typeCode is a number and type is text; both are nullable and set independently.
     */
    private Integer typeCode;
    private String topicId;
    /**
     * userId is an Integer while topicId and the id fields of the models are Strings, so a String
     * id is turned into a number before it is set here.
     */
    private Integer userId;
    private String type;
    private String desc;

    public Integer getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(Integer typeCode) {
        this.typeCode = typeCode;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
