/*
 * Carries a single ApplyForList entry as its payload, while GetDoctorApplyResponse carries a list
 * of them; both declare the same serialVersionUID value.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;
import com.bellalia.edc.entity.ApplyForList;

public class GetDoctorApplyByAppIdResponse extends BaseResponse {

    private static final long serialVersionUID = -1225090943225560514L;

    private ApplyForList data;

    public ApplyForList getData() {
        return data;
    }

    public void setData(ApplyForList data) {
        this.data = data;
    }
}
