/*
 * Carries a reply whose payload is a list of DiseaseType entries, the same element type
 * DiseaseByNameResponse uses; getData returns null until setData has been called.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.DiseaseType;

import java.util.List;

public class GetExpertiseResponse extends BaseResponse {

    /**
     * 获取专长列表
     */
    private static final long serialVersionUID = -4539462166829600093L;
    private List<DiseaseType> data;

    public List<DiseaseType> getData() {
        return data;
    }

    public void setData(List<DiseaseType> data) {
        this.data = data;
    }
}
