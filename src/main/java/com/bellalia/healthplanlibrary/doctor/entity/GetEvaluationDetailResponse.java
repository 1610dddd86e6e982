/*
 * Response wrapper for evaluation details. Its data holds a list of EvaluateStat entries and a
 * list of EvaluateVO entries; both are returned as stored and may be null.
 */
package com.bellalia.healthplanlibrary.doctor.entity;

import com.bellalia.common.http.BaseModel;
import com.bellalia.common.http.BaseResponse;

import java.util.List;

/**
 * 查看评价详情response
 */
public class GetEvaluationDetailResponse extends BaseResponse {

	private GetEvaluationDetailModel data;

	public GetEvaluationDetailModel getData() {
		return data;
	}

	public void setData(GetEvaluationDetailModel data) {
		this.data = data;
	}

	/**
	 * Non-static inner class, so creating one requires an enclosing GetEvaluationDetailResponse
	 * instance. Unlike the outer class, it declares its own serialVersionUID.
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
