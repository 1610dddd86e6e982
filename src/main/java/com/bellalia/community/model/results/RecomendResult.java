/*
 * A response that carries a list of DataBean entries under data, next to whatever BaseResponse
 * itself holds; each entry gives an id, a title and an int topType with its display name in
 * topTypeName.
 */
package com.bellalia.community.model.results;

import com.bellalia.common.http.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * The pinned (top) topics of a column.
 */
public class RecomendResult extends BaseResponse {
    /**
     * Stays null until set, so a caller must check it before reading the list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A pinned topic; topType 201 activity, 202 hot, 203 elite, named by topTypeName.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String title;
        /**
         * Kept as an int, so a value not listed in the class comment still parses and is carried
         * as it stands.
         */
        private int topType;
        private String topTypeName;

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

        public int getTopType() {
            return topType;
        }

        public void setTopType(int topType) {
            this.topType = topType;
        }

        public String getTopTypeName() {
            return topTypeName;
        }

        public void setTopTypeName(String topTypeName) {
            this.topTypeName = topTypeName;
        }
    }
}
