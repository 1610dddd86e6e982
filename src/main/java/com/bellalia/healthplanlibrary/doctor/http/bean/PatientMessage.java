/*
 * A patient's message text with a list of image strings. Both stay null until set, and the setter
 * keeps the caller's own list.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseModel;
import java.util.List;

public class PatientMessage extends BaseModel {
	private String message;
	private List<String> images;

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public List<String> getImages() {
		return images;
	}

	public void setImages(List<String> images) {
		this.images = images;
	}
}
