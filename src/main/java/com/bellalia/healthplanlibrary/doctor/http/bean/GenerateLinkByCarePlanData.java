/*
 * Holds the two links produced for a care plan, a care plan URL and a follow URL, both plain
 * strings that are stored without any checking.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseModel;

public class GenerateLinkByCarePlanData extends BaseModel{
	private String carePlanUrl;
	private String followUrl;
	
	public String getCarePlanUrl() {
		return carePlanUrl;
	}
	public void setCarePlanUrl(String carePlanUrl) {
		this.carePlanUrl = carePlanUrl;
	}
	public String getFollowUrl() {
		return followUrl;
	}
	public void setFollowUrl(String followUrl) {
		this.followUrl = followUrl;
	}
}
