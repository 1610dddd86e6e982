/*
 * Adds a DoctorGetDoctorsData payload to the common BaseResponse fields, with its own fixed
 * serialVersionUID for Java serialization.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;

public class DoctorGetDoctorsResponse extends BaseResponse {

    private static final long serialVersionUID = 5029815735213461568L;
    private DoctorGetDoctorsData data;

    public DoctorGetDoctorsData getData() {
        return data;
    }

    public void setData(DoctorGetDoctorsData data) {
        this.data = data;
    }

}
