package com.bellalia.edc.entity;

import com.bellalia.common.http.BaseResponse;

/**
 * Reply of the has ill case request. Callers read only the common result fields (resultCode, resultMsg).
 */
public class HasIllCaseResponse extends BaseResponse {

	private static final long serialVersionUID = 1L;
}
