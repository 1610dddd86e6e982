/*
 * Paged drug list response: Data holds the paging counters and the current page of DrugData in
 * pageData.
 */
package com.bellalia.mediecinelibraryrealizedoctor.entity;

import com.bellalia.common.http.BaseResponse;

import java.util.ArrayList;

public class DrugListResponse extends BaseResponse {
    public Data data;

    public class Data {
        public int total;
        public int pageIndex;
        public int pageSize;
        public int pageCount;
        public int start;
        public ArrayList<DrugData> pageData;
    }
}
