/*
 * Wraps an evaluation-detail reply whose payload holds two lists, EvaluateStat statistics and
 * EvaluateVO evaluations, both from the health-plan doctor library.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.healthplanlibrary.doctor.entity.EvaluateStat;
import com.bellalia.healthplanlibrary.doctor.entity.EvaluateVO;
import com.bellalia.common.http.BaseResponse;

import java.util.List;

public class GetEvaluationDetailResponse extends BaseResponse {
    private GetEvaluationDetailModel data;

    public GetEvaluationDetailModel getData() {
        return data;
    }

    public void setData(GetEvaluationDetailModel data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so every instance holds a reference to an enclosing
     * GetEvaluationDetailResponse and plain code must create it as response.new
     * GetEvaluationDetailModel(); the two lists are independent and stay null until set.
     */
    public class GetEvaluationDetailModel extends BaseModel {


        private static final long serialVersionUID = -11447775212541237L;
        private List<EvaluateStat> evaluateStatList;
        private List<EvaluateVO> evaluateVOList;

        public List<EvaluateStat> getEvaluateStatList() {
            return evaluateStatList;
        }

        public void setEvaluateStatList(List<EvaluateStat> evaluateStatList) {
            this.evaluateStatList = evaluateStatList;
        }

        public List<EvaluateVO> getEvaluateVOList() {
            return evaluateVOList;
        }

        public void setEvaluateVOList(List<EvaluateVO> evaluateVOList) {
            this.evaluateVOList = evaluateVOList;
        }
    }
}
