/*
 * Holds a response body whose data carries a checkup's name, id, attention text, a suggested check
 * time as a long, a list of suggested check items and a list of indicator ids. Besides plain
 * accessors, the nested DataBean can build a filtered copy of the item list that keeps only
 * entries whose isDoctorCare() is true. Building that copy leaves the stored list unchanged.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class PateintDetailBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String attention;

        private String checkupName;
        private String checkupId;
        private long suggestCheckTime;

        private List<CheckSuggestItemResponse.DataBean> checkSuggestItems;

        private List<String> indicatorIds;

        /**
         * Builds a new list on each call and copies in, keeping their order, only the items whose
         * isDoctorCare() returns true. When checkSuggestItems is null or empty it returns an empty
         * list, never null. For example, three items flagged true, false, true give a two-item
         * list holding the first and third. Elements themselves are not null-checked.
         */
        public List<CheckSuggestItemResponse.DataBean> getResetCheckSuggestItems() {
            List<CheckSuggestItemResponse.DataBean> list = new ArrayList<>();
            if (checkSuggestItems != null && !checkSuggestItems.isEmpty()) {
                for (int i = 0; i < checkSuggestItems.size(); i++) {
                    CheckSuggestItemResponse.DataBean dataBean = checkSuggestItems.get(i);
                    if (dataBean.isDoctorCare()) list.add(dataBean);
                }
            }
            return list;
        }

        public String getCheckupName() {
            return checkupName;
        }

        public void setCheckupName(String checkupName) {
            this.checkupName = checkupName;
        }

        public String getAttention() {
            return attention;
        }

        public void setAttention(String attention) {
            this.attention = attention;
        }

        public String getCheckupId() {
            return checkupId;
        }

        public void setCheckupId(String checkupId) {
            this.checkupId = checkupId;
        }

        public long getSuggestCheckTime() {
            return suggestCheckTime;
        }

        public void setSuggestCheckTime(long suggestCheckTime) {
            this.suggestCheckTime = suggestCheckTime;
        }

        /**
         * Returns the stored list itself, unfiltered and possibly null, unlike
         * getResetCheckSuggestItems.
         */
        public List<CheckSuggestItemResponse.DataBean> getCheckSuggestItems() {
            return checkSuggestItems;
        }

        public void setCheckSuggestItems(List<CheckSuggestItemResponse.DataBean> checkSuggestItems) {
            this.checkSuggestItems = checkSuggestItems;
        }

        public List<String> getIndicatorIds() {
            return indicatorIds;
        }

        public void setIndicatorIds(List<String> indicatorIds) {
            this.indicatorIds = indicatorIds;
        }

    }
}
