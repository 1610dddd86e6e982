/*
 * Carries a MedicalRepresentativeListResponseData object as the data of a BaseResponse reply; the
 * list itself lives inside that object.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;

/**
 *
 * 医药代表列表返回response
 */
public class MedicalRepresentativeListResponse extends BaseResponse {
    private static final long serialVersionUID = -992008410461317735L;
    private MedicalRepresentativeListResponseData data;

    public MedicalRepresentativeListResponseData getData() {
        return data;
    }

    public void setData(MedicalRepresentativeListResponseData data) {
        this.data = data;
    }


}
