/*
 * Carries one MedicalRepresentativeListData object as the data of a BaseResponse reply. It reuses
 * that type for a single entry rather than defining a detail type of its own.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;

/**
 *
 * 医药代表详情返回response
 */
public class MedicalRepresentativeReqDetailResponse extends BaseResponse {
    private static final long serialVersionUID = 1507683676438253818L;
    private MedicalRepresentativeListData data;

    public MedicalRepresentativeListData getData() {
        return data;
    }

    public void setData(MedicalRepresentativeListData data) {
        this.data = data;
    }



}
