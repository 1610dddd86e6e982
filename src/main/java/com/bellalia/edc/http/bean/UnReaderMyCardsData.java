package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;

/**
 * Reply of the un reader my cards data request. Callers read only the common result fields (resultCode, resultMsg).
 */
public class UnReaderMyCardsData extends BaseResponse {

	private static final long serialVersionUID = 1L;
}
