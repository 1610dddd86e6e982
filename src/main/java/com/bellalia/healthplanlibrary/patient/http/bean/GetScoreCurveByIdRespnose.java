package com.bellalia.healthplanlibrary.patient.http.bean;

import com.bellalia.common.http.BaseResponse;

/**
 * 包名： com.bellalia.healthplanlibrary.patient.http.bean
 */
public class GetScoreCurveByIdRespnose extends BaseResponse {

}
