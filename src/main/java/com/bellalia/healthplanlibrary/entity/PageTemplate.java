/*
 * Generic page of results: the item list for one page, the total count, and the start offset, page
 * size, page index and page count.
 */
package com.bellalia.healthplanlibrary.entity;

import java.util.List;

public class PageTemplate<T> {

    /**
     * pageData : []
     * total : 1
     * start : 0
     * pageSize : 10
     * pageIndex : 1
     * pageCount : 1
     */
    public List<T> pageData;
    public int total;
    public int start;
    public int pageSize;
    public int pageIndex;
    public int pageCount;
}
