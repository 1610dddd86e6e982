package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;

/**
 * Reply of the push msg request. Callers read only the common result fields (resultCode, resultMsg).
 */
public class PushMsgResponse extends BaseResponse {

	private static final long serialVersionUID = 1L;
}
