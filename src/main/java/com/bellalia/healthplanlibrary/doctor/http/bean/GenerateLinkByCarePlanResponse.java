/*
 * Wraps the link-generation reply; data holds a single GenerateLinkByCarePlanData object, not a
 * list, and is null until set.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseResponse;

public class GenerateLinkByCarePlanResponse extends BaseResponse{

	private GenerateLinkByCarePlanData data;
	
	public GenerateLinkByCarePlanData getData() {
		return data;
	}
	public void setData(GenerateLinkByCarePlanData data) {
		this.data = data;
	}
}
