/*
 * Carries one page of points changes for a medicine. Result holds the common answer, data holds
 * the total and the page's entries, and doPageInfo hands paging to PageInfoUtils.
 */
package com.bellalia.mediecinelibraryrealize.entity;

import com.bellalia.common.media.entity.Result;

import java.util.List;

/**
 * A page of the changes of the patient's points of one medicine.
 */
public class PatientPointsDetail extends Result {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Tells the pull list whether more pages exist: pageIndex pages of pageSize were loaded out of
     * total.
     */
    public void doPageInfo(com.handmark.pulltorefresh.library.PullToRefreshBase<?> refreshView, int pageIndex, int total, int pageSize) {
        // Reads no field of this object, so the caller passes total, for example from
        // getData().getTotal(). With pageSize 20 and total 45, page 2 gives 40 < 45 and pull-up
        // stays; with total 40 it is turned off. A pageSize of 0 or less is taken as 20.
        com.bellalia.mediecinelibraryrealize.utils.PageInfoUtils.doPageInfo(refreshView, pageIndex, total, pageSize);
    }

    /**
     * total is the count the paging compares against, while pageData is only what this answer
     * carried.
     */
    public static class DataEntity {
        private int total;
        private List<PageDataEntity> pageData;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<PageDataEntity> getPageData() {
            return pageData;
        }

        public void setPageData(List<PageDataEntity> pageData) {
            this.pageData = pageData;
        }

        /**
         * A change: type 1 takes points off, else adds them.
         */
        public static class PageDataEntity {
            private String id;
            private int type;
            /**
             * pointsNum is stored as sent; the direction of the change comes from type.
             */
            private int pointsNum;
            private String remark;
            /**
             * createdDate is a long and reads 0 when absent.
             */
            private long createdDate;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getPointsNum() {
                return pointsNum;
            }

            public void setPointsNum(int pointsNum) {
                this.pointsNum = pointsNum;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public long getCreatedDate() {
                return createdDate;
            }

            public void setCreatedDate(long createdDate) {
                this.createdDate = createdDate;
            }
        }
    }
}
