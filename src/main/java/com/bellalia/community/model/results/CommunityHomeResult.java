package com.bellalia.community.model.results;

import com.bellalia.common.http.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * The columns (programs) of the community home, in display order.
 */
public class CommunityHomeResult extends BaseResponse {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * A column: id and name; sign other than 0 marks the tab with a tag. saveTime is when the
     * list was cached on the device.
     */
    public static class Data implements Serializable {
        private String id;
        private String name;
        private int sign;
        private long saveTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSign() {
            return sign;
        }

        public void setSign(int sign) {
            this.sign = sign;
        }

        public long getSaveTime() {
            return saveTime;
        }

        public void setSaveTime(long saveTime) {
            this.saveTime = saveTime;
        }

        /**
         * Describes the column by its content (the cache time left out), so two loads of the same
         * column compare equal.
         */
        @Override
        public String toString() {
            return "Data{id='" + id + "', name='" + name + "', sign=" + sign + "}";
        }
    }
}
