package com.bellalia.community.model;

import java.util.List;

/**
 * One page of the replies under a comment; total counts all of them.
 */
public class CommentModel {
    private int total;
    private List<ReplyData> pageData;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ReplyData> getPageData() {
        return pageData;
    }

    public void setPageData(List<ReplyData> pageData) {
        this.pageData = pageData;
    }
}
