/*
 * Holds one picture as its local file path and its address after upload, plus its pixel width and
 * height. It is a plain data holder: every value passes straight through a getter and setter, with
 * no checks.
 */
package com.bellalia.healthplanlibrary.patient.http.bean;

import com.bellalia.common.http.BaseModel;

/**
 * A picked picture: local path, size and the address it got after upload.
 */
public class ImgBean extends BaseModel {
	private String localImg;
	private String netImg;
	/**
	 * Width and height read 0 until they are set.
	 */
	private int width;
	private int height;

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

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}
}
