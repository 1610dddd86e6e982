/*
 * Holds the paging details of a response: page count, index, size, start offset and total, plus
 * the raw page text.
 */
package com.bellalia.net.bean;

public class PageData {
    public int pageCount;
    public int pageIndex;
    public int pageSize;
    public int start;
    public int total;
    public String pageData;

    public PageData() {
    }

    public PageData(String pageData) {
        this.pageData = pageData;
    }

    /**
     * 当前response bean是否为page bean
     */
    public boolean isPage() {
        // True only when pageData has a non-whitespace character; null, empty or blank text counts
        // as not paged.
        return pageData != null && !pageData.trim().isEmpty();
    }

    @Override
    public String toString() {
        return "PageData{" +
                "pageCount=" + pageCount +
                ", pageIndex=" + pageIndex +
                ", pageSize=" + pageSize +
                ", start=" + start +
                ", total=" + total +
                ", pageData='" + pageData + '\'' +
                '}';
    }
}
