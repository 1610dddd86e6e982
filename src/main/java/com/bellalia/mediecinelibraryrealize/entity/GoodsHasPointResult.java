/*
 * Response for a page of medicines, each with its own point count and a list of bonus rules;
 * PointBonusAdapter shows one medicine's rules as rows. The two doPageInfo forms pass paging
 * values to PageInfoUtils, and the shorter one fills in the default page size.
 */
package com.bellalia.mediecinelibraryrealize.entity;

import com.bellalia.common.media.entity.Result;

import java.util.List;

/**
 * A page of the medicines that give points.
 */
public class GoodsHasPointResult extends Result {
    /**
     * Null when the response carried no data.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * As doPageInfo with pages of 20.
     */
    public void doPageInfo(com.handmark.pulltorefresh.library.PullToRefreshBase<?> refreshView, int pageIndex, int total) {
        // Same as the four-argument form with PageInfoUtils.DEFAULT_PAGE_SIZE, so callers whose
        // pages have another size must use the other form.
        com.bellalia.mediecinelibraryrealize.utils.PageInfoUtils.doPageInfo(refreshView, pageIndex, total, com.bellalia.mediecinelibraryrealize.utils.PageInfoUtils.DEFAULT_PAGE_SIZE);
    }

    /**
     * Tells the pull list whether more pages exist: pageIndex pages of pageSize were loaded out of
     * total.
     */
    public void doPageInfo(com.handmark.pulltorefresh.library.PullToRefreshBase<?> refreshView, int pageIndex, int total, int pageSize) {
        // Nothing is read from data; all three numbers come from the caller.
        com.bellalia.mediecinelibraryrealize.utils.PageInfoUtils.doPageInfo(refreshView, pageIndex, total, pageSize);
    }

    /**
     * Unlike BaiduMapData.Data it has no pageIndex or pageSize, so the caller keeps the page
     * number itself.
     */
    public static class DataEntity {
        /**
         * Count over all pages, not the length of pageData.
         */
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
         * A medicine and the points it gives.
         */
        public static class PageDataEntity {
            private String id;
            private String title;
            private String imageUrl;
            private String specification;
            private String packSpecification;
            private String manufacturer;
            /**
             * Points for the medicine itself, apart from the points of each bonus rule.
             */
            private int pointsNum;
            /**
             * The list type PointBonusAdapter takes; it is null when the server sends none.
             */
            private List<BonusEntity> bonusList;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getSpecification() {
                return specification;
            }

            public void setSpecification(String specification) {
                this.specification = specification;
            }

            public String getPackSpecification() {
                return packSpecification;
            }

            public void setPackSpecification(String packSpecification) {
                this.packSpecification = packSpecification;
            }

            public String getManufacturer() {
                return manufacturer;
            }

            public void setManufacturer(String manufacturer) {
                this.manufacturer = manufacturer;
            }

            public int getPointsNum() {
                return pointsNum;
            }

            public void setPointsNum(int pointsNum) {
                this.pointsNum = pointsNum;
            }

            /**
             * Returns the list itself, so changes made through it change this object.
             */
            public List<BonusEntity> getBonusList() {
                return bonusList;
            }

            public void setBonusList(List<BonusEntity> bonusList) {
                this.bonusList = bonusList;
            }

            /**
             * A rule: buying buyNumber gives pointsNum points.
             */
            public static class BonusEntity {
                /**
                 * When this is null or empty, PointBonusAdapter builds the text from buyNumber
                 * instead.
                 */
                private String ruleName;
                /**
                 * Both ints read 0 when absent; with an empty ruleName too, the adapter then shows
                 * "购买0件" and "得0积分".
                 */
                private int buyNumber;
                private int pointsNum;

                public String getRuleName() {
                    return ruleName;
                }

                public void setRuleName(String ruleName) {
                    this.ruleName = ruleName;
                }

                public int getBuyNumber() {
                    return buyNumber;
                }

                public void setBuyNumber(int buyNumber) {
                    this.buyNumber = buyNumber;
                }

                /**
                 * Points for this rule, distinct from the medicine's own getPointsNum.
                 */
                public int getPointsNum() {
                    return pointsNum;
                }

                public void setPointsNum(int pointsNum) {
                    this.pointsNum = pointsNum;
                }
            }
        }
    }
}
