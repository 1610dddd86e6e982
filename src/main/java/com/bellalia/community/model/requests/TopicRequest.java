/*
 * Holds the arguments of a topic-list request: the column and which page, of what size, to fetch.
 */
package com.bellalia.community.model.requests;

import com.bellalia.common.http.BaseRequest;

/**
 * Parameters of the topic list calls; fields left null are not sent.
 */
public class TopicRequest extends BaseRequest {
    private String columnId;
    /**
     * Paging values are boxed Integers, so null means not given, which is distinct from page 0.
     */
    private Integer pageIndex;
    private Integer pageSize;

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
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
