/*
 * Holds the list of report reasons under data. ReportPresenter.start shows each entry's name, and
 * ReportPresenter.report sends the code of the chosen entry, or its id when the code is empty.
 */
package com.bellalia.community.model.results;

import com.bellalia.common.http.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * The report reasons offered to the user.
 */
public class ReportResult extends BaseResponse {
    /**
     * Stays null until set; ReportPresenter treats a null list as a failed load.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A report reason: code is sent with the report, name is shown.
     */
    public static class DataBean implements Serializable {
        private String id;
        /**
         * May be empty, in which case ReportPresenter sends id in its place.
         */
        private String code;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
