package com.bellalia.common.json;

import java.util.List;

/**
 * One page of a paged list; pageData holds only the current page.
 */
public class PageTemplate<T> {
    public static final String TAG = "PageTemplate";

    public List<T> pageData;
    public int total;
    public int start;
    public int pageSize;
    public int pageIndex;
    public int pageCount;
}
