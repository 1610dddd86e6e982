/*
 * Response holding a single DrugData for one drug's detail.
 */
package com.bellalia.mediecinelibraryrealizedoctor.entity;

import com.bellalia.common.http.BaseResponse;

public class DrugDetailResponse extends BaseResponse {
    public DrugData data;
}
