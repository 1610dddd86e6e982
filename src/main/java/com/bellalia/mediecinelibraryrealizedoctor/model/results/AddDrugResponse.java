/*
 * Parsed reply from addDrugCollection, with a drugCollectionId nested under data.
 */
package com.bellalia.mediecinelibraryrealizedoctor.model.results;

import com.bellalia.common.http.BaseResponse;

public class AddDrugResponse extends BaseResponse {

    public Data data;

    public class Data {
        public String drugCollectionId;
    }

}
