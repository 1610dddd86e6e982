/*
 * Maps the banner response onto a BaseResponse subclass whose data is a list of banners.
 */
package com.bellalia.community.model.results;

import com.bellalia.common.http.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * The banners of the community home.
 */
public class BannerResult extends BaseResponse {
    /**
     * data is null until set, so code reading it checks for null before iterating; an empty list
     * is a separate case with nothing to show.
     */
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * A banner: its picture and the page it opens.
     */
    public static class Data implements Serializable {
        /**
         * Data is Serializable, so a single banner can be handed on whole, for example as an
         * Intent extra.
         */
        private String id;
        private String title;
        private String imgUrl;
        private String h5Url;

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

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getH5Url() {
            return h5Url;
        }

        public void setH5Url(String h5Url) {
            this.h5Url = h5Url;
        }
    }
}
