/*
 * Carries a QueryCarePlanItemData payload, the text and the Ghnr list, as the data of a
 * BaseResponse reply.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;

public class QueryCarePlanItemResponse extends BaseResponse {
	
	private QueryCarePlanItemData data;

	public QueryCarePlanItemData getData() {
		return data;
	}

	public void setData(QueryCarePlanItemData data) {
		this.data = data;
	}

}
