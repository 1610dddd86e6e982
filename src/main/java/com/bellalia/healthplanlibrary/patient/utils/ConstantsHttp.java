/*
 * Integer status codes for HTTP handling: processing results (1 success, 2 failure), transport
 * states such as 500 and 0, and numbered service error codes.
 */
package com.bellalia.healthplanlibrary.patient.utils;

/**
 * Constants
 */
public class ConstantsHttp {
	/** 服务 **/
	public static final int SERVER_ERROR = 200;
	/** 正常的处理结果 */
	public static final int DO_SUCCESS = 1;
	public static final int DO_FAIL = 2;
	public static final int HTTP_SERVER_ERROR = 500;
	public static final int HTTP_DISCONNECTED = 0;
	public static final int PARAM_ERROR = 101;
	public static final int USER_exist = 112;
	public static final int PHONE_CODE_ERROR = 131;
	public static final int PONE_CODE_INVALID = 132;// 验证码失效
}
