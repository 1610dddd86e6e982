/*
 * Carries a list of ApplyForList entries as its payload on top of the common BaseResponse fields;
 * the list is null, not empty, until setData is called.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;
import com.bellalia.edc.entity.ApplyForList;

import java.util.List;

public class GetDoctorApplyResponse extends BaseResponse {

    private static final long serialVersionUID = -1225090943225560514L;

    private List<ApplyForList> data;

    public List<ApplyForList> getData() {
        return data;
    }

    public void setData(List<ApplyForList> data) {
        this.data = data;
    }
}
