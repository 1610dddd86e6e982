/*
 * Carries the server's answer with the hot store tags: BaseResponse holds the common result
 * fields, and data holds a count plus the list of HotShopTagInfo.
 */
package com.bellalia.mediecinelibraryrealize.entity;

import com.bellalia.common.http.BaseResponse;

import java.util.List;

/**
 * The hot tags of drug stores.
 */
public class HotShopTagResponse extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /**
         * total and pageData are set separately; nothing here keeps total equal to the list's
         * size.
         */
        private int total;
        private List<HotShopTagInfo> pageData;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<HotShopTagInfo> getPageData() {
            return pageData;
        }

        public void setPageData(List<HotShopTagInfo> pageData) {
            this.pageData = pageData;
        }
    }
}
