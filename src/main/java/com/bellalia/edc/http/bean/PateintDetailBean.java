/*
 * Reply for one suggested checkup. A nested DataBean holds the checkup name and id, the suggested
 * time, the suggested items, the indicator ids and the attention text. Besides plain accessors,
 * DataBean offers getResetCheckSuggestItems, which returns only the items whose isDoctorCare() is
 * true.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.CheckSuggestItemResponse;

import java.util.ArrayList;
import java.util.List;

public class PateintDetailBean extends BaseResponse {

    /**
     * data : {"checkupName":"B超检查（121）","suggestCheckTime":1471939200000,"checkSuggestItems":[{"itemName":"1","itemMemo":"","unit":"1","doctorCare":false},{"itemName":"2","itemMemo":"","unit":"2","doctorCare":true}],"indicatorIds":[],"attention":""}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Plain holder filled from the reply's data object. All fields are private and reached through
     * accessors, apart from the filtered view of the items.
     */
    public static class DataBean {
        /**
         * checkupName : B超检查（121）
         * suggestCheckTime : 1471939200000
         * checkSuggestItems : [{"itemName":"1","itemMemo":"","unit":"1","doctorCare":false},{"itemName":"2","itemMemo":"","unit":"2","doctorCare":true}]
         * indicatorIds : []
         * attention :
         */

        private String checkupName;
        /**
         * Primitive long, so it is 0 when absent; the sample value in the comment above is in the
         * millisecond range.
         */
        private long suggestCheckTime;
        private List<CheckSuggestItemResponse.DataBean> checkSuggestItems;
        private List<String> indicatorIds;
        private String attention;
        private String checkupId;

        /**
         * Builds a new list on each call and never returns null. For the two sample items above,
         * only the one with itemName "2" passes, because only it has doctorCare true.
         */
        public List<CheckSuggestItemResponse.DataBean> getResetCheckSuggestItems() {
            List<CheckSuggestItemResponse.DataBean> list=new ArrayList<>();
            // A null or empty source list skips the loop and yields an empty list.
            if (checkSuggestItems != null && !checkSuggestItems.isEmpty()) {
                for (int i = 0; i < checkSuggestItems.size(); i++) {
                    CheckSuggestItemResponse.DataBean bean = checkSuggestItems.get(i);
                    // Items are kept in their original order, and the source list itself is left
                    // unchanged.
                    if (bean.isDoctorCare()) {
                        list.add(bean);
                    }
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
