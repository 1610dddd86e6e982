/*
 * Carries a disease-by-name reply whose payload is a list of DiseaseType from the health-plan
 * library; the list is null until setData runs.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.DiseaseType;

import java.util.List;

public class DiseaseByNameResponse extends BaseResponse {

    private static final long serialVersionUID = 878861182508461421L;
    private List<DiseaseType> data;

    public List<DiseaseType> getData() {
        return data;
    }

    public void setData(List<DiseaseType> data) {
        this.data = data;
    }

}
