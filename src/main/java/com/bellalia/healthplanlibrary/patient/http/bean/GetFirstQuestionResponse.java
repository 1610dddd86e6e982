/*
 * Response wrapper that holds one GetFirstQuestionData payload beside BaseResponse's fields; the
 * payload is null until setData runs.
 */
package com.bellalia.healthplanlibrary.patient.http.bean;

import com.bellalia.common.http.BaseResponse;

public class GetFirstQuestionResponse extends BaseResponse {

    private GetFirstQuestionData data;

    public GetFirstQuestionData getData() {
        return data;
    }

    public void setData(GetFirstQuestionData data) {
        this.data = data;
    }

}
