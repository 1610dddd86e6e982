/*
 * Parsed reply from getUnitData: a list of unit entries, each with id, name, an int valid field
 * and two long time fields.
 */
package com.bellalia.mediecinelibraryrealizedoctor.model.results;

import com.bellalia.common.http.BaseResponse;

import java.util.List;

public class DrugUnitDataResponse extends BaseResponse {

    public List<Data> data;

    public class Data {
        public String id;
        public String name;
        public int valid;
        public long lastModifiedTime;
        public long createdTime;
    }

}
