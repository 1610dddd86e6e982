/*
 * Search response whose Data holds one page of DrugData, without paging counters.
 */
package com.bellalia.mediecinelibraryrealizedoctor.entity;

import com.bellalia.common.http.BaseResponse;

import java.util.ArrayList;

public class SearchDrugDtaList extends BaseResponse {
    public Data data;

    public class Data {
        public ArrayList<DrugData> pageData;
    }
}
