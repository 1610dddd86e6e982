/*
 * Response whose nested Data carries only the id of a drug collection record.
 */
package com.bellalia.mediecinelibraryrealizedoctor.entity;

import com.bellalia.common.http.BaseResponse;

public class DrugCollectResponse extends BaseResponse {
    public Data data;

    public class Data {
        public String drugCollectionId;
    }
}
