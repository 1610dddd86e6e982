package com.bellalia.mediecinelibraryrealize.utils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Paging of the pull lists: pull-up stays on while pages remain.
 */
public class PageInfoUtils {

    public static final int DEFAULT_PAGE_SIZE = 20;

    /**
     * With pageIndex pages of pageSize loaded out of total, pull-up (load more) is offered only
     * while pageIndex * pageSize is below total; pull-down always stays.
     */
    public static void doPageInfo(PullToRefreshBase<?> refreshView, int pageIndex, int total, int pageSize) {
        if (refreshView == null) {
            return;
        }
        if (pageSize <= 0) {
            pageSize = DEFAULT_PAGE_SIZE;
        }
        if ((long) pageIndex * pageSize >= total) {
            refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            refreshView.setMode(PullToRefreshBase.Mode.BOTH);
        }
    }
}
