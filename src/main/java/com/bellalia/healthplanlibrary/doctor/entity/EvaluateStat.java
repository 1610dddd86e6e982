package com.bellalia.healthplanlibrary.doctor.entity;

import com.bellalia.common.http.BaseModel;

/**
 * One evaluation tag and how many patients gave it.
 */
public class EvaluateStat extends BaseModel {
	private String name;
	private int count;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
