/*
 * Carries a KnowledgeData payload as the data of a BaseResponse reply.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;

public class KnowledgeResponse extends BaseResponse {

	private KnowledgeData data;

	public KnowledgeData getData() {
		return data;
	}

	public void setData(KnowledgeData data) {
		this.data = data;
	}
}
