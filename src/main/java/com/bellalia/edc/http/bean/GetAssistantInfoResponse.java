package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;

/**
 * Reply of the get assistant info request. Callers read only the common result fields (resultCode, resultMsg).
 */
public class GetAssistantInfoResponse extends BaseResponse {

	private static final long serialVersionUID = 1L;
}
