/*
 * Response wrapper whose data field holds an ArticleData object, passed through unchanged by its
 * accessors.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;

public class ArticleResponse extends BaseResponse {

	private static final long serialVersionUID = -58989349327256886L;
	private ArticleData data;
	public ArticleData getData() {
		return data;
	}
	public void setData(ArticleData data) {
		this.data = data;
	}
	
}
