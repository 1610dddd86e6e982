package com.bellalia.community.model;

import java.util.List;

/**
 * One page of a topic's comments; total counts all of them.
 */
public class ReplyModel {
    private int total;
    private List<CommentPageData> pageData;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<CommentPageData> getPageData() {
        return pageData;
    }

    public void setPageData(List<CommentPageData> pageData) {
        this.pageData = pageData;
    }
}
