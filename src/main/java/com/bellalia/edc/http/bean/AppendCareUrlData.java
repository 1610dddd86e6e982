/*
 * Payload model with a single followUrl string, extending this package's serializable BaseModel.
 */
package com.bellalia.edc.http.bean;

public class AppendCareUrlData extends BaseModel {

	private String followUrl;

	public String getFollowUrl() {
		return followUrl;
	}

	public void setFollowUrl(String followUrl) {
		this.followUrl = followUrl;
	}
	
	
}
