/*
 * Response envelope whose data field holds one GetPatientSessionData, with the shared status
 * fields inherited from BaseResponse.
 */
package com.bellalia.community.model;

import com.bellalia.common.http.BaseResponse;

public class GetPatientSessionResponse extends BaseResponse {
    private GetPatientSessionData data;

    public GetPatientSessionData getData() {
        return data;
    }

    public void setData(GetPatientSessionData data) {
        this.data = data;
    }
}
