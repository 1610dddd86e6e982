/*
 * Response body for one page of drug stores. The list sits in Data together with the paging
 * numbers, and doPageInfo passes paging values on to PageInfoUtils for the pull-to-refresh list.
 */
package com.bellalia.mediecinelibraryrealize.entity;

import com.bellalia.common.http.BaseResponse;

import java.util.List;

/**
 * A page of drug stores.
 */
public class BaiduMapData extends BaseResponse {
    /**
     * Null when the response carried no data part.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Tells the pull list whether more pages exist: pageIndex pages of pageSize were loaded out of
     * total.
     */
    public void doPageInfo(com.handmark.pulltorefresh.library.PullToRefreshBase<?> refreshView, int pageIndex, int total, int pageSize) {
        // The numbers come from the arguments, not from data, so a caller passes data's own
        // pageIndex, total and pageSize.
        com.bellalia.mediecinelibraryrealize.utils.PageInfoUtils.doPageInfo(refreshView, pageIndex, total, pageSize);
    }

    public static class Data {
        /**
         * Count of all stores over every page, not the size of pageData.
         */
        private int total;
        private int pageIndex;
        private int pageSize;
        /**
         * The stores of this page only.
         */
        private List<RecomendData> pageData;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public List<RecomendData> getPageData() {
            return pageData;
        }

        public void setPageData(List<RecomendData> pageData) {
            this.pageData = pageData;
        }
    }
}
