/*
 * Holds a result code, message and detail message as public fields, with a private
 * ChoicePatientInfo payload reached through getData.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.edc.entity.ChoicePatientInfo;

public class Feedback2Bean {
	public int resultCode;
	public String resultMsg;
	public String detailMsg;
	private ChoicePatientInfo data;

	public ChoicePatientInfo getData() {
		return data;
	}

	public void setData(ChoicePatientInfo data) {
		this.data = data;
	}
}
