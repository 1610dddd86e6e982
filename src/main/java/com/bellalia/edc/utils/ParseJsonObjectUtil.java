/*
 * Wraps a Gson JsonObject reply in the matching response class by writing it back to a JSON string
 * and handing that to the shared JsonMananger parser. A bank call yields a plain BaseResponse
 * holding only the common fields.
 */
package com.bellalia.edc.utils;

import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.json.JsonMananger;
import com.bellalia.edc.http.bean.IncomeDetailsResponse;
import com.bellalia.edc.http.bean.IncomeInfoResponse;
import com.bellalia.edc.http.bean.IncomeMonthListResponse;
import com.google.gson.JsonObject;

/**
 * Turns the JSON replies of the income and bank card requests into response objects. A null
 * reply gives null.
 */
public class ParseJsonObjectUtil {

	/**
	 * Only static helpers here, so no instances are made.
	 */
	private ParseJsonObjectUtil() {
	}

	/**
	 * The null check is done here once, so every public method returns null for a null reply.
	 */
	private static <T> T parse(JsonObject jsonObject, Class<T> type) {
		if (jsonObject == null) {
			return null;
		}
		return JsonMananger.jsonToBean(jsonObject.toString(), type);
	}

	/** 银行卡列表 */
	public static BaseResponse getBankCards(JsonObject jsonObject) {
		// Parsed into the base type, so only resultCode and resultMsg are kept.
		return parse(jsonObject, BaseResponse.class);
	}

	/** 开户银行信息 */
	public static BaseResponse getBankInfos(JsonObject jsonObject) {
		return parse(jsonObject, BaseResponse.class);
	}

	/** 收入总览 */
	public static IncomeInfoResponse GetIncomeInfo(JsonObject jsonObject) {
		return parse(jsonObject, IncomeInfoResponse.class);
	}

	/** 按月收入 */
	public static IncomeMonthListResponse getIncomeMonth(JsonObject jsonObject) {
		return parse(jsonObject, IncomeMonthListResponse.class);
	}

	/** 某月收入明细 */
	public static IncomeDetailsResponse getIncomeDetails(JsonObject jsonObject) {
		return parse(jsonObject, IncomeDetailsResponse.class);
	}
}
