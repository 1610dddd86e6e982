package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseModel;

/**
 * A picked picture: local path and the key it got after upload.
 */
public class ImgBean extends BaseModel {
	private String localImg;
	private String netImg;

	public String getLocalImg() {
		return localImg;
	}

	public void setLocalImg(String localImg) {
		this.localImg = localImg;
	}

	public String getNetImg() {
		return netImg;
	}

	public void setNetImg(String netImg) {
		this.netImg = netImg;
	}
}
